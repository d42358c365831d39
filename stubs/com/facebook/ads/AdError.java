// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here. Its
// loads do not fail, so no error is made.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

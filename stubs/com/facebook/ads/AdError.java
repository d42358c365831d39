// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here. Its
// loads do not fail, so it makes no errors.
package com.facebook.ads;

public abstract class AdError {
    public abstract String getErrorMessage();
}

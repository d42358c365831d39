// Part of the in-process replacement for the Firebase Realtime Database client (see
// FirebaseDatabase). The in-process database does not fail, so it reports no errors.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

// Part of the in-process replacement for the Firebase Realtime Database client (see
// FirebaseDatabase). The in-process database does not fail, so it makes no errors.
package com.google.firebase.database;

public abstract class DatabaseError {
    public abstract String getMessage();
}

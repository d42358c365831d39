// Part of the in-process replacement for the Firebase Realtime Database client (see
// FirebaseDatabase): one node as it was read.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The node turned back into the class asked for, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(node, valueType);
    }
}

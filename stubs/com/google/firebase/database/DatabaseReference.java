// Part of the in-process replacement for the Firebase Realtime Database client (see
// FirebaseDatabase): a path into the database's tree of nodes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    private String[] segments() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    /** Stores the value's fields under this path, children included; null removes the node. */
    public void setValue(Object value) {
        synchronized (database) {
            String[] names = segments();
            JsonObject parent = database.root;
            for (int i = 0; i < names.length - 1; i++) {
                JsonElement next = parent.get(names[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(names[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null) {
                parent.remove(names[names.length - 1]);
            } else {
                parent.add(names[names.length - 1], new Gson().toJsonTree(value));
            }
        }
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String name : segments()) {
                if (node == null || !node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get(name);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    /** Answers once, on the main thread, with what is stored at this path then. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }
}

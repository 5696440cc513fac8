package com.ralrimex.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/** Test access to the replacement server's records (a collection of seed.json, by key and value). */
public final class ServerState {
    private ServerState() {
    }

    public static List<JsonObject> where(StubServer server, String collection, String key, Object value) {
        synchronized (server.st) {
            return server.st.where(collection, key, value);
        }
    }
}

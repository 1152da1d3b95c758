package com.syvalix.realm_utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Builds an unmanaged model from its JSON, field by field, without storing it.
 */
public final class RealmJsonParser {
    private static final Gson GSON = new Gson();

    private RealmJsonParser() {
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        return GSON.fromJson(json.toString(), type);
    }
}

/*
 * Builds one shared Gson on first use and returns that instance afterwards, reading JSON strings
 * through StringDeserializer.
 */
package com.syvalix.cincagent.utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class GsonProvider {

    private static Gson gson;

    public static Gson getGson() {

        if (GsonProvider.gson == null) {

            // Final, transient and static fields are left out of both reading and writing, and
            // serializeNulls writes null fields as JSON null instead of dropping them.
            GsonBuilder b = new GsonBuilder().registerTypeAdapter(String.class, new StringDeserializer())
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .serializeNulls();

            GsonProvider.gson = b.create();

        }

        return GsonProvider.gson;

    }

    /**
     * Maps a null element and the literal text "null" to an empty string; other primitives come
     * back as text, e.g. 42 as "42".
     */
    private static class StringDeserializer implements JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {

            if (json == null) return "";

            String output = json.getAsString();

            if (output == null) output = "";
            if (output.equals("null")) output = "";

            return output;
        }
    }
}

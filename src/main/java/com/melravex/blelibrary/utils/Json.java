package com.melravex.blelibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Gson-backed parsing of server results.
 */
public class Json {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array to a list of clazz; anything else throws JSONException.
     */
    public static <T> ArrayList<T> toList(JsonElement json, Class<T> clazz) throws JSONException {
        if (json == null || !json.isJsonArray()) {
            throw new JSONException("not a JSON array: " + json);
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * The value under key in a JSON object text, or null when the key is missing or null.
     */
    public static String getString(String json, String key) throws JSONException {
        JsonElement root;
        try {
            root = new JsonParser().parse(json);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
        if (root == null || !root.isJsonObject()) {
            throw new JSONException("not a JSON object: " + json);
        }
        JsonElement value = root.getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}

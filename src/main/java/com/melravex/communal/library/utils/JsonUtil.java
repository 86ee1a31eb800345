package com.melravex.communal.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** Null for a null or JSON null element. */
    public static <T> T fromJson(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}

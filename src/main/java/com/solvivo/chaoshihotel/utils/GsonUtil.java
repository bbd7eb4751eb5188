/*
 * Parses JSON text into beans of a given class through one shared Gson instance.
 */
package com.solvivo.chaoshihotel.utils;

import com.google.gson.Gson;

/**
 * JSON text to beans.
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}

package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps one object per class in SharedPreferences, as JSON under the class's name.
 */
public final class SharedPreferencesHelper {

    private static final String FILE_NAME = "_preferences_objects";
    private static final Gson GSON = new Gson();

    private SharedPreferencesHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, Object value) {
        preferences(context).edit().putString(value.getClass().getName(), GSON.toJson(value)).apply();
    }

    /**
     * The stored object, or a new empty one when none is stored.
     */
    public static <T> T load(Context context, Class<T> cls) {
        T value = loadFormSource(context, cls);
        if (value != null) {
            return value;
        }
        try {
            return cls.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stored object, or null when none is stored.
     */
    public static <T> T loadFormSource(Context context, Class<T> cls) {
        String json = preferences(context).getString(cls.getName(), null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public static void remove(Context context, Class<?> cls) {
        preferences(context).edit().remove(cls.getName()).apply();
    }
}

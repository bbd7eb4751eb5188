package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvivo.chaoshihotel.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * String values in a named SharedPreferences file; one instance per file name.
 */
public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    /**
     * The stored value, or "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so later reads get their default.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

/*
 * Opens the same preferences file on every call and picks the typed put from the runtime class of
 * the value. Reads go through getAll, so the caller gets back whatever type was stored and must
 * cast it.
 */
package com.welrilin.zhenda.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrilin.zhenda.MyApplication;

/**
 * SharedPreferences helpers that keep the type of the value saved: get returns the stored value,
 * or defaultObject when the key is missing.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings, doubles and every other type fall through to here as their toString text,
            // and null is kept as an empty string, so get returns a String for all of them.
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (!sp.contains(key)) {
            return defaultObject;
        }
        return sp.getAll().get(key);
    }
}

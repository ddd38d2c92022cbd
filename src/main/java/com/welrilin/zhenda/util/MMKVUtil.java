/*
 * Wraps one SharedPreferences file, opened from MyApplication's context the first time get() is
 * called and then held by a lazily made singleton. Each getter forwards to the file with a
 * default, and each put writes through apply.
 */
package com.welrilin.zhenda.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrilin.zhenda.MyApplication;

/**
 * App-wide key/value store (token, login flag, user name and avatar, first launch flag). Kept in
 * SharedPreferences: MMKV's native library can't be loaded on every platform the app runs on.
 * Missing strings read as "", missing ints as 0, missing booleans as false unless a default is
 * given.
 */
public class MMKVUtil {
    private static final String NAME = "mmkv_default";
    private static MMKVUtil instance;
    private final SharedPreferences sp;

    private MMKVUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MMKVUtil get() {
        if (instance == null) {
            instance = new MMKVUtil(MyApplication.getApplication());
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value, but a process kill before the write may lose it.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}

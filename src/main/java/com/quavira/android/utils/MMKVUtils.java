/*
 * Stores string values in a private SharedPreferences file named "mmkv", opened through the
 * application context from XUtil.
 */
package com.quavira.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xutil.XUtil;

/**
 * 键值存储 (MMKV 需要设备上的原生库, 这里保存在 SharedPreferences 中)
 */
public class MMKVUtils {

    private static SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the change.
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

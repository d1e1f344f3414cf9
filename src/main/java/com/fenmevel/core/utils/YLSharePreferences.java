/*
 * Reads and writes long values in a private preferences file named yl_sdk. A key never written
 * reads as 0, which YLAPI uses to detect the first run.
 */
package com.fenmevel.core.utils;

import android.content.Context;

/**
 * The SDK's own stored values, such as activation_time.
 */
public class YLSharePreferences {
    private static final String NAME = "yl_sdk";

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

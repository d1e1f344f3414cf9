/*
 * Logs debug messages under the fixed tag YLSDK, and info and error messages under the caller's
 * tag.
 */
package com.fenmevel.core.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "YLSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

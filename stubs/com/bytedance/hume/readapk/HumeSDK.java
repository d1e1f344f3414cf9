package com.bytedance.hume.readapk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for ByteDance's reader of the channel written into the APK: this build has none
 * written, so the channel is empty.
 */
public class HumeSDK {
    public static String getChannel(Context context) {
        Log.i("HumeSDK", "getChannel " + context.getPackageName());
        return "";
    }

    public static String getVersion() {
        return "stand-in";
    }
}

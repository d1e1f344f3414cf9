package com.bytedance.ads.convert.event;

import android.util.Log;

/**
 * Stand-in for ByteDance's conversion events: logs each event it is given.
 */
public class ConvertReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("ConvertReportHelper", "register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.i("ConvertReportHelper", "purchase " + type + " " + name + " " + id + " x" + num + " order " + channel
                + " " + currency + amount + " " + isSuccess);
    }
}

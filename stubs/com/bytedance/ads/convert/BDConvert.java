package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Stand-in for ByteDance's conversion SDK: logs its start and what it was given.
 */
public class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    public void init(Context context, BDConvertConfig config, Activity activity) {
        Log.i("BDConvert", "init " + config + " for " + activity.getClass().getName());
    }
}

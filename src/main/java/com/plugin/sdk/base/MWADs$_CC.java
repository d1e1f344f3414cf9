package com.plugin.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.plugin.sdk.ADParams;
import com.plugin.sdk.bean.ADTypeParams;
import com.plugin.sdk.callback.ADCallback;
import com.plugin.sdk.callback.ADDataCallBack;

/**
 * Static bodies for the MWADs default methods. Each takes the MWADs instance first and does
 * nothing, so an implementation that does not override a hook silently ignores that event.
 */
@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class MWADs$_CC {
    public static void $default$init(MWADs ads, Activity activity, ReportData reportData, ADTypeParams typeParams) {
    }

    public static void $default$onActivityResult(MWADs ads, int requestCode, int resultCode, Intent intent) {
    }

    public static void $default$onConfigurationChanged(MWADs ads, Configuration configuration) {
    }

    public static void $default$onNewIntent(MWADs ads, Intent intent) {
    }

    public static void $default$onRequestPermissionsResult(MWADs ads, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void $default$onRestoreInstanceState(MWADs ads, Bundle bundle) {
    }

    public static void $default$onSaveInstanceState(MWADs ads, Bundle bundle) {
    }

    public static void $default$protocolAssignment(MWADs ads, ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
    }

    public static void $default$setADCallback(MWADs ads, ADCallback adCallback) {
    }

    /**
     * All four strings are accepted and ignored.
     */
    public static void $default$shareUrl(MWADs ads, String first, String second, String third, String fourth) {
    }

    public static void $default$showRewardVideoAd(MWADs ads, ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
    }
}

/*
 * Static methods that each take an MWADs object first, then the arguments of an activity event or
 * an ad call, and do nothing with them. Every body is empty, so a call has no effect and returns
 * nothing.
 */
package com.plugin.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.plugin.sdk.ADParams;
import com.plugin.sdk.bean.ADTypeParams;
import com.plugin.sdk.callback.ADCallback;
import com.plugin.sdk.callback.ADDataCallBack;

/**
 * The class is final and has no fields, so its methods share no state and can be called in any
 * order.
 */
public final class MWADsDefaults {
    public static void init(MWADs ads, Activity activity, ReportData reportData, ADTypeParams typeParams) {
    }

    public static void onActivityResult(MWADs ads, int requestCode, int resultCode, Intent intent) {
    }

    public static void onConfigurationChanged(MWADs ads, Configuration configuration) {
    }

    public static void onNewIntent(MWADs ads, Intent intent) {
    }

    public static void onRequestPermissionsResult(MWADs ads, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void onRestoreInstanceState(MWADs ads, Bundle bundle) {
    }

    public static void onSaveInstanceState(MWADs ads, Bundle bundle) {
    }

    public static void protocolAssignment(MWADs ads, ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
    }

    public static void setADCallback(MWADs ads, ADCallback adCallback) {
    }

    public static void shareUrl(MWADs ads, String first, String second, String third, String fourth) {
    }

    /**
     * Neither callback is invoked here, so no ad result reaches adCallback or dataCallBack through
     * this method; the same holds for protocolAssignment and setADCallback.
     */
    public static void showRewardVideoAd(MWADs ads, ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
    }
}

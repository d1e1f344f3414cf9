/*
 * Gives every ad plugin hook a default body that forwards to the same-named static method of
 * MWADsDefaults, passing the plugin itself first, so an implementation overrides only the hooks it
 * needs.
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
 * Ad plugin hooks; the defaults are MWADsDefaults' bodies.
 */
public interface MWADs extends MWPlugin {
    /**
     * Overriding a hook replaces the MWADsDefaults call, so an override that still wants the
     * default behavior has to call MWADsDefaults itself.
     */
    default void init(Activity activity, ReportData reportData, ADTypeParams typeParams) {
        MWADsDefaults.init(this, activity, reportData, typeParams);
    }

    default void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MWADsDefaults.onActivityResult(this, requestCode, resultCode, intent);
    }

    default void onConfigurationChanged(Configuration configuration) {
        MWADsDefaults.onConfigurationChanged(this, configuration);
    }

    default void onNewIntent(Intent intent) {
        MWADsDefaults.onNewIntent(this, intent);
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MWADsDefaults.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The save and restore hooks forward the activity's Bundle unchanged.
     */
    default void onRestoreInstanceState(Bundle bundle) {
        MWADsDefaults.onRestoreInstanceState(this, bundle);
    }

    default void onSaveInstanceState(Bundle bundle) {
        MWADsDefaults.onSaveInstanceState(this, bundle);
    }

    /**
     * The ad parameters go on together with both the ad callback and the data callback.
     */
    default void protocolAssignment(ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
        MWADsDefaults.protocolAssignment(this, adParams, adCallback, dataCallBack);
    }

    default void setADCallback(ADCallback adCallback) {
        MWADsDefaults.setADCallback(this, adCallback);
    }

    /**
     * The four strings are forwarded in the same order, unnamed, to MWADsDefaults.shareUrl.
     */
    default void shareUrl(String first, String second, String third, String fourth) {
        MWADsDefaults.shareUrl(this, first, second, third, fourth);
    }

    /**
     * Like protocolAssignment, the reward video hook forwards the parameters and both callbacks.
     */
    default void showRewardVideoAd(ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
        MWADsDefaults.showRewardVideoAd(this, adParams, adCallback, dataCallBack);
    }
}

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
 * Ad plugin hooks; the defaults are MWADs$_CC's bodies.
 */
public interface MWADs extends MWPlugin {
    default void init(Activity activity, ReportData reportData, ADTypeParams typeParams) {
        MWADs$_CC.$default$init(this, activity, reportData, typeParams);
    }

    default void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MWADs$_CC.$default$onActivityResult(this, requestCode, resultCode, intent);
    }

    default void onConfigurationChanged(Configuration configuration) {
        MWADs$_CC.$default$onConfigurationChanged(this, configuration);
    }

    default void onNewIntent(Intent intent) {
        MWADs$_CC.$default$onNewIntent(this, intent);
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MWADs$_CC.$default$onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    default void onRestoreInstanceState(Bundle bundle) {
        MWADs$_CC.$default$onRestoreInstanceState(this, bundle);
    }

    default void onSaveInstanceState(Bundle bundle) {
        MWADs$_CC.$default$onSaveInstanceState(this, bundle);
    }

    default void protocolAssignment(ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
        MWADs$_CC.$default$protocolAssignment(this, adParams, adCallback, dataCallBack);
    }

    default void setADCallback(ADCallback adCallback) {
        MWADs$_CC.$default$setADCallback(this, adCallback);
    }

    default void shareUrl(String first, String second, String third, String fourth) {
        MWADs$_CC.$default$shareUrl(this, first, second, third, fourth);
    }

    default void showRewardVideoAd(ADParams adParams, ADCallback adCallback, ADDataCallBack dataCallBack) {
        MWADs$_CC.$default$showRewardVideoAd(this, adParams, adCallback, dataCallBack);
    }
}

/*
 * Gives every channel plugin no-op defaults for the MWPlugin lifecycle, login, payment and
 * reporting hooks, so a concrete channel overrides only what it supports. String queries return an
 * empty string and void hooks do nothing. The defaults never invoke any callback they receive.
 */
package com.plugin.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.callback.IGmTopupCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;
import com.plugin.sdk.callback.ServerCanEnterCallBack;
import com.plugin.sdk.constant.FunctionType;

public abstract class MWChannels implements MWPlugin {
    /**
     * Callers get an empty string unless a subclass supplies its channel id.
     */
    public String getCHANNEL_ID() {
        return "";
    }

    public String getRiskControlInfo() {
        return "";
    }

    public void levelLog(YLUserExtraData extraData) {
    }

    public void loginRole(YLUserExtraData extraData) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onSubmitData(Activity activity, YLUserExtraData extraData) {
    }

    public void openGMStore(FunctionType type, Activity activity, IGmTopupCallback GmTopupCallback) {
    }

    public void reportLoginResult(Context context, String code, String msg) {
    }

    public String sdkChannelNumber() {
        return "";
    }

    public void serverCanEnter(String serverId, String serverName, ServerCanEnterCallBack callBack) {
    }

    /**
     * Left as is, a payment request ends silently: payStatusCallBack is never called, so a caller
     * waiting on it gets no result.
     */
    public void pay(YLPayParams payParams, PayBean paybean, PayStatusCallBack payStatusCallBack) {
    }

    public void logout(Activity activity, final LoginCallBack callBack) {
    }

    public void login(Activity activity, LoginCallBack callBack) {
    }

    /**
     * There are two overloads; a subclass that overrides one still inherits the no-op of the
     * other.
     */
    public void switchAccountLogin(LoginCallBack callBack) {
    }

    public void switchAccountLogin() {
    }

    public void creatingRole(YLUserExtraData extraData) {
    }
}

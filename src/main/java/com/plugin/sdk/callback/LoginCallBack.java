package com.plugin.sdk.callback;

/**
 * The channel plugin's login or logout answer; a login's data is the channel account as JSON.
 */
public interface LoginCallBack {
    void onSuccess(String data);

    void onFail(String msg);
}

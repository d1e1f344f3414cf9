package com.plugin.sdk.callback;

/**
 * The channel plugin's pay answer: submitted with the channel's data, or cancelled.
 */
public interface PayStatusCallBack {
    void onPaySubmitted(String data);

    void onPayCancel();
}

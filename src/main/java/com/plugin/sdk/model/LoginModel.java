/*
 * Login calls to the server; on success ModelImpl passes the user to the presenter's login view.
 */
package com.plugin.sdk.model;

import com.plugin.sdk.base.BasePresenterImpl;

public interface LoginModel {
    void loadPhoneNumberOperatorLogin(String token, String carrier, BasePresenterImpl presenter);

    void loadChannelLogin(String channelId, String channelName, String json, BasePresenterImpl presenter);
}

/*
 * Login requests from a view; the arguments match LoginModel, with the login view in place of the
 * presenter.
 */
package com.plugin.sdk.persenter;

import com.plugin.sdk.view.LoginView;

public interface LoginPresenter {
    void loadPhoneNumberOperatorLogin(String token, String carrier, LoginView loginView);

    void loadChannelLogin(String channelId, String channelName, String json, LoginView loginView);
}

package com.plugin.sdk.base;

import com.plugin.sdk.view.AccountInformationView;
import com.plugin.sdk.view.LoginView;
import com.plugin.sdk.view.PayView;
import com.plugin.sdk.view.PrivacyUrlView;

/**
 * Keeps the view of each flow's latest call; an answer goes to the view stored when it comes back.
 */
public class BasePresenterImpl {
    protected PrivacyUrlView privacyUrlView;
    protected AccountInformationView accountInformationView;
    protected LoginView loginView;
    protected PayView payView;

    public PrivacyUrlView getPrivacyUrlView() {
        return privacyUrlView;
    }

    public AccountInformationView getAccountInformationView() {
        return accountInformationView;
    }

    public LoginView getLoginView() {
        return loginView;
    }

    public PayView getPayView() {
        return payView;
    }
}

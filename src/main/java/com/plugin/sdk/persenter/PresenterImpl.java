/*
 * Serves as the single presenter for data logging, privacy URL, account, login and payment
 * requests. Each load method stores the calling view in a field inherited from BasePresenterImpl,
 * creates its model on first use, and then hands the request to that model with this presenter as
 * the callback. Models are built lazily and reused for the life of the presenter.
 */
package com.plugin.sdk.persenter;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.base.BasePresenterImpl;
import com.plugin.sdk.model.AccountInformationModel;
import com.plugin.sdk.model.DataLogModel;
import com.plugin.sdk.model.LoginModel;
import com.plugin.sdk.model.ModelImpl;
import com.plugin.sdk.model.PayModel;
import com.plugin.sdk.model.PrivacyUrlModel;
import com.plugin.sdk.view.AccountInformationView;
import com.plugin.sdk.view.LoginView;
import com.plugin.sdk.view.PayView;
import com.plugin.sdk.view.PrivacyUrlView;

import java.util.HashMap;

public class PresenterImpl extends BasePresenterImpl implements DataLogPresenter, PrivacyUrlPresenter, AccountInformationPresenter, LoginPresenter, PayPresenter {
    /**
     * Each model field stays null until its first request. Every one gets its own ModelImpl, so
     * account and login calls use different instances even though both pass 1.
     */
    private AccountInformationModel accountInformationModel;
    private DataLogModel dataLogModel;
    private LoginModel loginModel;
    private PayModel payModel;
    private PrivacyUrlModel privacyUrlModel;

    @Override
    public void loadReport(String sdkType, HashMap<String, String> hashMap) {
        if (this.dataLogModel == null) {
            this.dataLogModel = new ModelImpl(3);
        }
        this.dataLogModel.loadReport(sdkType, hashMap, this);
    }

    @Override
    public void loadPrivacyUrl(PrivacyUrlView privacyUrlView) {
        this.privacyUrlView = privacyUrlView;
        if (this.privacyUrlModel == null) {
            this.privacyUrlModel = new ModelImpl(0);
        }
        this.privacyUrlModel.loadPrivacyUrl(this);
    }

    @Override
    public void loadChangePhone(String phone, String code, String oldPhone, String action, AccountInformationView accountInformationView) {
        // The view is stored before the model call, so it is already in place if the model answers
        // through this presenter right away. A later call replaces it, so overlapping account
        // requests share whichever view came last.
        this.accountInformationView = accountInformationView;
        if (this.accountInformationModel == null) {
            this.accountInformationModel = new ModelImpl(1);
        }
        this.accountInformationModel.changePhone(phone, code, oldPhone, action, this);
    }

    @Override
    public void loadAccountCancellation(AccountInformationView accountInformationView) {
        this.accountInformationView = accountInformationView;
        if (this.accountInformationModel == null) {
            this.accountInformationModel = new ModelImpl(1);
        }
        this.accountInformationModel.accountCancellation(this);
    }

    @Override
    public void loadPhoneNumberOperatorLogin(String token, String carrier, LoginView loginView) {
        this.loginView = loginView;
        if (this.loginModel == null) {
            this.loginModel = new ModelImpl(1);
        }
        this.loginModel.loadPhoneNumberOperatorLogin(token, carrier, this);
    }

    @Override
    public void loadChannelLogin(String channelId, String channelName, String json, LoginView loginView) {
        this.loginView = loginView;
        if (this.loginModel == null) {
            this.loginModel = new ModelImpl(1);
        }
        this.loginModel.loadChannelLogin(channelId, channelName, json, this);
    }

    @Override
    public void loadChannelCreateOrder(YLPayParams payParams, String channelId, PayView payView) {
        this.payView = payView;
        if (this.payModel == null) {
            this.payModel = new ModelImpl(2);
        }
        // Creating an order and notifying it share one payModel, so a notify after a create reuses
        // the model built for the order.
        this.payModel.channelCreateOrder(payParams, channelId, this);
    }

    @Override
    public void loadChannelOrderNotify(String channelId, String channelName, String data, PayBean payBean, PayView payView) {
        this.payView = payView;
        if (this.payModel == null) {
            this.payModel = new ModelImpl(2);
        }
        this.payModel.channelOrderNotify(channelId, channelName, data, payBean, this);
    }
}

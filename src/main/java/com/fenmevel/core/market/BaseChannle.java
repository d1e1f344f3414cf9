/*
 * Base for media attribution channels: init stores the channel's settings and turns reporting on,
 * and the register and paid-order events go to the server's report under the channel type. The
 * order-number and amount overloads of pay do nothing here, so only the PayResultBean form
 * reports.
 */
package com.fenmevel.core.market;

import android.app.Activity;

import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.plugin.sdk.persenter.PresenterImpl;

import java.util.HashMap;

/**
 * A media channel for ad attribution. Once a channel's conversion SDK is started, isSDKReport is
 * on, and each event it sends is reported to the server too.
 */
public abstract class BaseChannle {
    protected BaseMedia mBaseMedia;
    protected boolean isSDKReport;
    protected String appid;

    public abstract void init(Activity activity);

    public void init(Activity activity, BaseMedia baseMedia) {
        mBaseMedia = baseMedia;
        // Chaining to the reporttype overload means a subclass that overrides that overload still
        // has mBaseMedia set first.
        init(activity, baseMedia.getReporttype());
    }

    public void init(Activity activity, String reporttype) {
        isSDKReport = true;
    }

    public void registSuccess() {
        report("register", new HashMap<>());
    }

    public abstract void setUserUniqueID(String userId);

    public void pay(String orderNo, float amount) {
    }

    public void pay(String orderNo, float amount, String promotion) {
    }

    public void pay(String orderNo, float amount, String promotion, int reportmoneytype, long order_center) {
    }

    public void pay(PayResultBean payResultBean) {
        HashMap<String, String> data = new HashMap<>();
        data.put("dtorid", String.valueOf(payResultBean.getDtorid()));
        // The money sent is reportMoney as a decimal string, and dtorid is sent the same way.
        data.put("money", String.valueOf(payResultBean.getReportMoney()));
        report("pay", data);
    }

    public abstract void onLogout();

    public abstract void submitExtraData(Activity activity, String... type);

    public abstract String getChannleId();

    public String getChannelType() {
        return "";
    }

    private void report(String event, HashMap<String, String> data) {
        data.put("event", event);
        // appid is assigned only by a subclass; while it is unset, the map carries null.
        data.put("appid", appid);
        // Each report builds a fresh presenter and uses getChannelType as the report name, which
        // is empty unless a subclass overrides it.
        new PresenterImpl().loadReport(getChannelType(), data);
    }
}

/*
 * Drives the SDK's flows for the game and answers each one through a single SDKCallBack. initSDK
 * loads the package detail, picks a media channel from it, and makes sure the register agreement
 * is accepted before it reports init. Login, logout and pay go first through the XJChannels
 * plugin, then to the server through the shared presenter, and then to the channel for
 * attribution. Shared state lives in YLManager and SharedPreferencesUtil. Because channle is set
 * only when the package detail arrives, every method that uses it needs a successful initSDK
 * first.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fenmevel.core.fragment.YLRegisterAgreementDialogFragment;
import com.fenmevel.core.market.BaseChannle;
import com.fenmevel.core.market.channle.OfficialChannle;
import com.fenmevel.core.market.channle.ToutiaoChannle;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;
import com.plugin.sdk.persenter.PresenterImpl;
import com.plugin.sdk.plugins.XJChannels;
import com.plugin.sdk.utils.SharedPreferencesUtil;
import com.plugin.sdk.utils.ThreadPoolUtil;
import com.plugin.sdk.view.LoginView;
import com.plugin.sdk.view.PayView;
import com.plugin.sdk.view.PrivacyUrlView;

import java.util.HashMap;

/**
 * The SDK's facade: init with the register agreement, login, logout, pay, role data and the game
 * activity's events, each answered through SDKCallBack.
 */
public class YLAPI {
    /**
     * Codes seen here: init 0 for ready and 1 when the package detail fails, onExit when the
     * agreement closes without consent, and pay -150 for a failed or abandoned order, -152 for a
     * cancel and -153 for a paid order.
     */
    public interface SDKCallBack {
        void onInitResult(int resultCode);

        void onLoginResult(YLToken authResult);

        void onLogoutResult(int resultCode);

        void onPayResult(int result);

        void onExit();
    }

    private static final YLAPI instance = new YLAPI();
    private final PresenterImpl presenter = new PresenterImpl();
    private SDKCallBack callBack;
    private BaseChannle channle;

    public static YLAPI getInstance() {
        return instance;
    }

    /**
     * The callback is stored before anything else, because every later answer, including init's
     * own, goes through it.
     */
    public void initSDK(Activity activity, SDKCallBack callBack) {
        this.callBack = callBack;
        Utils.init(activity);
        SharedPreferencesUtil.init(activity);
        // A key that was never written reads as 0, so only the first run stores the time, and
        // later runs keep that first value.
        if (YLSharePreferences.getLong(activity, "activation_time") == 0) {
            YLSharePreferences.putLong(activity, "activation_time", System.currentTimeMillis());
        }
        presenter.loadPrivacyUrl(new PrivacyUrlView() {
            @Override
            public void addPrivacyUrl(PackageDetailBean packageDetailBean) {
                YLManager.getInstance().setPackageDetailBean(packageDetailBean);
                // Settings for the Toutiao channel select it; otherwise the official channel
                // starts with a freshly built Official settings object.
                if (packageDetailBean.getJrtt() != null) {
                    channle = new ToutiaoChannle();
                    channle.init(activity, packageDetailBean.getJrtt());
                } else {
                    channle = new OfficialChannle();
                    channle.init(activity, new PackageDetailBean.Official());
                }
                // The agreement check runs only after the channel is chosen, so init success is
                // never reported while channle is still null.
                showRegisterAgreement(activity);
            }

            @Override
            public void onFailure(String msg) {
                callBack.onInitResult(1);
            }
        });
    }

    private void showRegisterAgreement(Activity activity) {
        // An agreement recorded on an earlier run reports init 0 at once, with no dialog.
        if (SharedPreferencesUtil.getAuthorityState(YLRegisterAgreementDialogFragment.AUTHORITY)) {
            callBack.onInitResult(0);
            return;
        }
        YLRegisterAgreementDialogFragment fragment = new YLRegisterAgreementDialogFragment();
        // The dialog calls this after it is dismissed, whether the player pressed agree, which
        // records the state first, or closed it; the state read again here decides between init 0
        // and onExit.
        fragment.setICloseListener(() -> {
            if (SharedPreferencesUtil.getAuthorityState(YLRegisterAgreementDialogFragment.AUTHORITY)) {
                callBack.onInitResult(0);
            } else {
                callBack.onExit();
            }
        });
        fragment.show(activity.getFragmentManager(), YLRegisterAgreementDialogFragment.AUTHORITY);
    }

    public String getProtocol() {
        return YLManager.getInstance().getPackageDetailBean().getProtocol();
    }

    public String getPrivacy() {
        return YLManager.getInstance().getPackageDetailBean().getPrivacy();
    }

    /**
     * The signed-in user's token, or null when nobody is signed in.
     */
    public YLToken getUserInfo() {
        UserBean user = YLManager.getInstance().getUserBean();
        return user == null ? null : new YLToken(0, user.getUid(), user.getSign());
    }

    public void login(Activity activity) {
        XJChannels.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void onSuccess(String data) {
                // The plugin's login data goes to the server with this channel's id and type, and
                // the server answers with the account.
                presenter.loadChannelLogin(channle.getChannleId(), channle.getChannelType(), data, new LoginView() {
                    @Override
                    public void addChannelLogin(UserBean user) {
                        // The user and token are stored before onLoginResult runs, so getUserInfo
                        // called from inside the callback already returns the new account.
                        YLManager.getInstance().setUserBean(user);
                        SharedPreferencesUtil.setToken(user.getToken());
                        channle.setUserUniqueID(user.getUid());
                        // An isnew of 1 marks the account's first sign-in, and that is reported to
                        // the channel as a register event.
                        if (user.getIsnew() == 1) {
                            channle.registSuccess();
                        }
                        callBack.onLoginResult(new YLToken(0, user.getUid(), user.getSign()));
                    }

                    @Override
                    public void onFailure(String msg) {
                        onFail(msg);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                callBack.onLoginResult(new YLToken(1, null, null));
            }
        });
    }

    public void logout(Activity activity) {
        XJChannels.getInstance().logout(activity, new LoginCallBack() {
            @Override
            public void onSuccess(String data) {
                // Local user and token are cleared before the callback, so getUserInfo returns
                // null once logout is reported.
                YLManager.getInstance().setUserBean(null);
                SharedPreferencesUtil.setToken("");
                channle.onLogout();
                callBack.onLogoutResult(0);
            }

            @Override
            public void onFail(String msg) {
                callBack.onLogoutResult(1);
            }
        });
    }

    /**
     * Pay runs in this order: the server creates the order, the order is saved under the user's
     * id, the plugin takes the payment, and then notifyOrder polls until endOrder reports the
     * outcome.
     */
    public void pay(Activity activity, YLPayParams payParams) {
        presenter.loadChannelCreateOrder(payParams, channle.getChannleId(), new PayView() {
            @Override
            public void addChannelCreateOrder(PayBean payBean) {
                // This needs a signed-in user, because the pending order is filed under that
                // user's uid.
                String uid = YLManager.getInstance().getUserBean().getUid();
                // The saved order stays stored until endOrder deletes it, whatever the outcome.
                SharedPreferencesUtil.setPayOrder(uid, payBean);
                XJChannels.getInstance().pay(payParams, payBean, new PayStatusCallBack() {
                    @Override
                    public void onPaySubmitted(String data) {
                        notifyOrder(uid, data, payBean);
                    }

                    @Override
                    public void onPayCancel() {
                        endOrder(uid, payBean, -152);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // No order exists yet at this point, so nothing is stored or deleted, and -150 is
                // reported directly.
                callBack.onPayResult(-150);
            }
        });
    }

    /**
     * Asks the server for the order's state, again through loopOrderSchedule while it is unpaid.
     */
    private void notifyOrder(String uid, String data, PayBean payBean) {
        presenter.loadChannelOrderNotify(channle.getChannleId(), channle.getChannelType(), data, payBean, new PayView() {
            @Override
            public void addChannelOrderNotify(PayBean answer) {
                // Status 1 means paid: the scheduled polling for this order number is cancelled,
                // the paid result goes to the channel's report, and the game gets -153.
                if (answer.getStatus() == 1) {
                    ThreadPoolUtil.cancelableLoopOrderSchedule(payBean.getOut_trade_no());
                    channle.pay(answer.getPay_result());
                    endOrder(uid, payBean, -153);
                } else {
                    // Any other status hands ThreadPoolUtil two tasks under the order number: the
                    // retry, which calls notifyOrder again with the same data, and an alternative
                    // that ends the order with -150. For example, two unpaid answers followed by a
                    // paid one run notifyOrder three times and end with -153.
                    ThreadPoolUtil.loopOrderSchedule(payBean.getOut_trade_no(),
                            () -> notifyOrder(uid, data, payBean), () -> endOrder(uid, payBean, -150));
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request stops any polling for this order before ending it with -150.
                ThreadPoolUtil.cancelableLoopOrderSchedule(payBean.getOut_trade_no());
                endOrder(uid, payBean, -150);
            }
        });
    }

    /**
     * Every outcome after order creation ends here, and the stored order is removed before the
     * game hears the result.
     */
    private void endOrder(String uid, PayBean payBean, int result) {
        SharedPreferencesUtil.deletePayOrder(uid, payBean.getOut_trade_no());
        callBack.onPayResult(result);
    }

    /**
     * The data is kept in YLManager and then sent three ways: as a role report to the server, to
     * the plugin, and to the channel as its data type.
     */
    public void submitExtendData(Activity activity, YLUserExtraData data) {
        YLManager.getInstance().setYLUserExtraData(data);
        HashMap<String, String> report = new HashMap<>();
        report.put("data_type", String.valueOf(data.getDataType()));
        report.put("role_id", data.getRoleID());
        report.put("role_name", data.getRoleName());
        // Numbers become decimal strings, so level 12 is sent as "12"; null ids or names go into
        // the map as null.
        report.put("role_level", String.valueOf(data.getRoleLevel()));
        report.put("role_create_time", String.valueOf(data.getRoleCreateTime()));
        report.put("server_id", data.getServerID());
        report.put("server_name", data.getServerName());
        presenter.loadReport("role", report);
        XJChannels.getInstance().onSubmitData(activity, data);
        channle.submitExtraData(activity, String.valueOf(data.getDataType()));
    }

    /**
     * The activity events are forwarded to the plugin without the activity argument.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        XJChannels.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        XJChannels.getInstance().onNewIntent(intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        XJChannels.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        XJChannels.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * The channel plugin has no hooks for these events.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }
}

/*
 * Implements every model interface through one private helper. Each public method builds its JSON
 * body, names a path and an answer type, and passes a view getter and a success handler to post.
 * post adds the shared fields, fixes the URL from domain() and runs send on the thread pool. The
 * parsed answer becomes a single Runnable posted to the main looper. The presenter's view getters
 * run only inside that Runnable, so whichever view is in place when the answer lands is the one
 * served.
 */
package com.plugin.sdk.model;

import android.os.Handler;
import android.os.Looper;

import com.fenmevel.core.SDKConfig;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.service.BaseService;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.plugin.sdk.base.BasePresenterImpl;
import com.plugin.sdk.base.BaseView;
import com.plugin.sdk.utils.SharedPreferencesUtil;
import com.plugin.sdk.utils.ThreadPoolUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The server calls. The kind picks the domain: 0 and 1 the sdk domain, 2 pay, 3 report. Each call
 * is a JSON POST sent off the main thread; the answer {code, msg, data} is handed on the main
 * thread to the view that the presenter holds when it comes back, code 0 with its data, any other
 * code or a failed request to the view's onFailure.
 */
public class ModelImpl implements DataLogModel, PrivacyUrlModel, AccountInformationModel, LoginModel, PayModel {
    private static final String TAG = "ModelImpl";
    /**
     * One static Gson converts request maps and answer data for every instance and every worker
     * thread.
     */
    private static final Gson gson = new Gson();
    /**
     * Read only by domain(): 2 selects pay, 3 selects report, and any other value falls to the sdk
     * domain.
     */
    private final int kind;

    public ModelImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public void loadReport(String sdkType, HashMap<String, String> hashMap, BasePresenterImpl presenter) {
        // The map's entries become top-level fields; sdk_type is put after them, so a map key of
        // that name is replaced.
        JsonObject body = gson.toJsonTree(hashMap).getAsJsonObject();
        body.addProperty("sdk_type", sdkType);
        // With a null view and a no-op answer, a report's outcome reaches no one; an exception is
        // only written to the error log.
        post("/report", body, JsonElement.class, () -> null, data -> { });
    }

    @Override
    public void loadPrivacyUrl(BasePresenterImpl presenter) {
        // Both getters run at delivery on the main thread, not now, so the answer goes to the view
        // the presenter holds then.
        post("/sdk/package_detail", new JsonObject(), PackageDetailBean.class,
                presenter::getPrivacyUrlView, bean -> presenter.getPrivacyUrlView().addPrivacyUrl(bean));
    }

    @Override
    public void changePhone(String phone, String code, String oldPhone, String action, BasePresenterImpl presenter) {
        // Each argument is stored as given; a null one becomes a JSON null under its key.
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("old_phone", oldPhone);
        body.addProperty("action", action);
        post("/sdk/change_phone", body, UserBean.class,
                presenter::getAccountInformationView, user -> presenter.getAccountInformationView().addChangePhone(user));
    }

    @Override
    public void accountCancellation(BasePresenterImpl presenter) {
        // The answer's data is parsed as a raw JsonElement and discarded; only success is passed
        // on to the view.
        post("/sdk/account_cancellation", new JsonObject(), JsonElement.class,
                presenter::getAccountInformationView, data -> presenter.getAccountInformationView().addAccountCancellation());
    }

    @Override
    public void loadPhoneNumberOperatorLogin(String token, String carrier, BasePresenterImpl presenter) {
        JsonObject body = new JsonObject();
        body.addProperty("operator_token", token);
        body.addProperty("carrier", carrier);
        post("/sdk/operator_login", body, UserBean.class,
                presenter::getLoginView, user -> presenter.getLoginView().addTokenLogin(user));
    }

    @Override
    public void loadChannelLogin(String channelId, String channelName, String json, BasePresenterImpl presenter) {
        JsonObject body = new JsonObject();
        body.addProperty("channel_id", channelId);
        body.addProperty("channel_name", channelName);
        // The channel's JSON is stored as one string field, so it is sent escaped inside a string,
        // not as a nested object.
        body.addProperty("channel_data", json);
        post("/sdk/channel_login", body, UserBean.class,
                presenter::getLoginView, user -> presenter.getLoginView().addChannelLogin(user));
    }

    @Override
    public void channelCreateOrder(YLPayParams payParams, String channelId, BasePresenterImpl presenter) {
        // Gson turns the pay params' fields into top-level body fields; channel_id is then added
        // beside them.
        JsonObject body = gson.toJsonTree(payParams).getAsJsonObject();
        body.addProperty("channel_id", channelId);
        post("/pay/create_order", body, PayBean.class,
                presenter::getPayView, order -> presenter.getPayView().addChannelCreateOrder(order));
    }

    @Override
    public void channelOrderNotify(String channelId, String channelName, String data, PayBean payBean, BasePresenterImpl presenter) {
        JsonObject body = new JsonObject();
        body.addProperty("channel_id", channelId);
        body.addProperty("channel_name", channelName);
        body.addProperty("channel_data", data);
        // payBean is dereferenced here on the caller's thread, so a null one throws before any
        // request is queued.
        body.addProperty("out_trade_no", payBean.getOut_trade_no());
        post("/pay/order_notify", body, PayBean.class,
                presenter::getPayView, order -> presenter.getPayView().addChannelOrderNotify(order));
    }

    /**
     * Reads the package detail on every call; until it is loaded, or when it has no domain block,
     * the BaseService constants are used. Example: kind 2 with no detail loaded gives
     * BaseService.PAY_DOMAIN, and post appends "/pay/create_order" to it.
     */
    private String domain() {
        PackageDetailBean detail = YLManager.getInstance().getPackageDetailBean();
        PackageDetailBean.Domain domain = detail == null ? null : detail.getDomain();
        switch (kind) {
            case 2:
                return domain == null ? BaseService.PAY_DOMAIN : domain.getPay();
            case 3:
                return domain == null ? BaseService.REPORT_DOMAIN : domain.getReport();
            default:
                return domain == null ? BaseService.SDK_DOMAIN : domain.getSdk();
        }
    }

    /**
     * The body is modified in place; the common fields are put last, so they replace any caller
     * field with the same key.
     */
    private <T> void post(String path, JsonObject body, Class<T> type, Supplier<? extends BaseView> view, Consumer<T> answer) {
        body.addProperty("gameid", Utils.getMeteData(SDKConfig.YL_GAME_ID));
        body.addProperty("pkgbnd", Utils.getContext().getPackageName());
        // uid and token are sent only when a user is signed in, so the login calls made before
        // that carry neither.
        UserBean user = YLManager.getInstance().getUserBean();
        if (user != null) {
            body.addProperty("uid", user.getUid());
            body.addProperty("token", SharedPreferencesUtil.getToken());
        }
        // The URL is fixed here on the caller's thread; a domain loaded while the request runs
        // does not change it.
        String url = domain() + path;
        // Network I/O has to stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        ThreadPoolUtil.schedule(() -> {
            Runnable result;
            try {
                // Non-JSON text, a non-object reply or a missing code each throws here, and the
                // catch treats it like a network error.
                JsonObject reply = JsonParser.parseString(send(url, body.toString())).getAsJsonObject();
                if (reply.get("code").getAsInt() == 0) {
                    // A missing or JSON-null data field yields null, and the success handler
                    // receives that null.
                    T data = gson.fromJson(reply.get("data"), type);
                    result = () -> answer.accept(data);
                } else {
                    String msg = reply.get("msg").getAsString();
                    // The view is fetched inside the Runnable, on the main thread, not on the
                    // worker.
                    result = () -> fail(view.get(), msg);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, url + ": " + e);
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the view.
                result = () -> fail(view.get(), String.valueOf(e.getMessage()));
            }
            // Both outcomes end here, so views are only ever called from the main looper.
            new Handler(Looper.getMainLooper()).post(result);
        }, 0);
    }

    /**
     * A null view drops the failure; loadReport relies on this by supplying a getter that returns
     * null.
     */
    private static void fail(BaseView view, String msg) {
        if (view != null) {
            view.onFailure(msg);
        }
    }

    /**
     * A blocking POST with 10-second connect and read limits; an HTTP error status makes
     * getInputStream throw, which post handles as a failed request.
     */
    private static String send(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}

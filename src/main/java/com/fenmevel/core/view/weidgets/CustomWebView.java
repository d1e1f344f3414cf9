/*
 * Hosts web content as a WebView that exposes a Java object to page scripts under the name
 * "Native". Construction registers that bridge, forces software layer rendering and applies the
 * settings below. Page scripts then call the bridge either to pull a JSON snapshot of game, user,
 * role and device data or to ask the host to close. The close request goes to whatever listener
 * was last passed to setICloseListener.
 */
package com.fenmevel.core.view.weidgets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenmevel.core.SDKConfig;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.listener.ICloseListener;
import com.fenmevel.core.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomWebView extends WebView {
    private final Context mContext;
    /**
     * Set after construction through setICloseListener; while it is null, a close request from the
     * page is silently dropped.
     */
    private ICloseListener listener;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // The context is cast to Activity, so creating this view with a non-Activity context
        // throws ClassCastException. The bridge is added in the constructor, before any page can
        // load, so scripts find window.Native from their first run.
        addJavascriptInterface(new JsInterface((Activity) context), "Native");
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initSettings();
    }

    private void initSettings() {
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);

        // Wipes cached resources, including disk files, each time a view is built; together with
        // LOAD_NO_CACHE below, every load goes to the network.
        clearCache(true);

        //设置 缓存模式
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setAllowFileAccess(true);
        // File URLs may be opened, but script in a file page cannot read other file URLs or any
        // other origin.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(true);

        // Compatibility mode lets an HTTPS page load some insecure subresources, as the platform
        // decides, instead of blocking all of them.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    class JsInterface {
        private Activity activity;

        public JsInterface(Activity context) {
        }

        /**
         * 关闭
         */
        @JavascriptInterface
        public void closeCstsev() {
            if (listener != null) {
                listener.close();
            }
        }

        /**
         * 获取设备信息
         */
        @JavascriptInterface
        public String deviceInfo() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("gameid", Utils.getMeteData(SDKConfig.YL_GAME_ID));
                jsonObject.put("pkgbnd", Utils.getContext().getPackageName());
                // Requires a user bean to be present; if getUserBean returns null, this line
                // throws NullPointerException, which nothing here catches.
                jsonObject.put("uid", YLManager.getInstance().getUserBean().getUid());
                jsonObject.put("os", SDKConfig.os);

                if (YLManager.getInstance().getYLUserExtraData() != null) {
                    jsonObject.put("roleId", YLManager.getInstance().getYLUserExtraData().getRoleID());
                    jsonObject.put("roleName", YLManager.getInstance().getYLUserExtraData().getRoleName());
                    jsonObject.put("roleLevel", YLManager.getInstance().getYLUserExtraData().getRoleLevel());
                    jsonObject.put("roleCreateTime", YLManager.getInstance().getYLUserExtraData().getRoleCreateTime());

                    jsonObject.put("serverId", YLManager.getInstance().getYLUserExtraData().getServerID());
                    jsonObject.put("serverName", YLManager.getInstance().getYLUserExtraData().getServerName());
                    jsonObject.put("sex", YLManager.getInstance().getYLUserExtraData().getGender());
                } else {
                    jsonObject.put("roleId", "0");
                    jsonObject.put("roleName", "0");
                    jsonObject.put("roleLevel", "0");
                    jsonObject.put("roleCreateTime", "0");

                    jsonObject.put("serverId", "0");
                    jsonObject.put("serverName", "0");
                    jsonObject.put("sex", "0");
                }

                jsonObject.put("brand", Build.BRAND);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("sdkInt", SDKConfig.sdk_version);
                jsonObject.put("relese", Build.VERSION.RELEASE);

                // Always sent as an empty string.
                jsonObject.put("screenResolution", "");


            } catch (JSONException e) {
                // Any JSONException becomes an unchecked exception that leaves the bridge call
                // instead of returning partial JSON.
                throw new RuntimeException(e);
            }

            return jsonObject.toString();
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later close requests do nothing.
     */
    public void setICloseListener(ICloseListener listener) {
        this.listener = listener;
    }
}

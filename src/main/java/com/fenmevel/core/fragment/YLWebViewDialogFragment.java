/*
 * Configures a WebView shown inside a full-screen dialog fragment and handles the events it
 * raises. Subclasses call initWebView once with their error view, WebView and progress bar, and it
 * wires a download handler, a WebViewClient and a WebChromeClient that all reach back into those
 * three views. Ordinary navigation goes through the overridable loadUrl. Links with the alipays or
 * weixin schemes are handed to an external app, and showAlert warns first when that app is
 * unavailable. A load error swaps the WebView for the error view, which closes the dialog when
 * tapped.
 */
package com.fenmevel.core.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenmevel.core.utils.CrashReportUtils;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;

public abstract class YLWebViewDialogFragment extends YLBaseFragment {
    private static String TAG = YLWebViewDialogFragment.class.getSimpleName();

    @Override
    protected int getThemeStyle() {
        // A black, title-less, full-screen platform theme, so the web content fills the whole
        // screen.
        return android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    /**
     * errorView must not be null, because it is hidden before the webView null check. A null
     * webView leaves the method after only that step, with no clients or settings applied.
     */
    public void initWebView(final View errorView, final WebView webView, final ProgressBar progressBar, final boolean enableFeature) {
        errorView.setVisibility(View.GONE);
        if (webView == null) {
            return;
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVisibility(View.VISIBLE);
        // Loads always go to the network and skip the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved in the WebView. The URL goes to whatever activity
                // handles ACTION_VIEW for it, usually a browser.
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogUtil.i(TAG,"shouldOverrideUrlLoading: url->"+url);
                try {
                    // The warning is only shown, not used to stop the launch: the intent below is
                    // still started even when the client check fails.
                    if(url.startsWith("alipays")){
                        if(!Utils.isAlipayClientAvailable(Utils.getContext()))
                            showAlert("若您未安装支付宝，请安装支付宝后再支付\n若您已安装支付宝，请在应用设置中开启应用列表权限，再进行操作\n遇到充值问题，请联系客服");
                    }
                    if(url.startsWith("weixin")){
                        if(!Utils.isWeChatClientAvailable(Utils.getContext()))
                            showAlert("若您未安装微信，请安装微信后再支付\n若您已安装微信，请在应用设置中开启应用列表权限，再进行操作\n遇到充值问题，请联系客服");
                    }
                    if (url.startsWith("alipays") || url.startsWith("weixin")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // If no installed app handles the scheme, startActivity throws, the catch
                        // returns false, and the WebView then tries to load the URL itself.
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every other URL is loaded through the loadUrl hook, and true is returned because
                // that load has already been started here.
                loadUrl(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of continuing.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView is hidden and the error view shown in its place, with the error
                // description placed in the text view that loadId resolves from the name
                // gr_error_desc.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                ((TextView) errorView.findViewById(loadId("gr_error_desc"))).setText(description);
                // Tapping anywhere on the error view dismisses the whole dialog fragment.
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YLWebViewDialogFragment.this.dismiss();
                    }
                });
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress update, so the crash-report JavaScript monitor is applied
                // again on each step of each page load.
                CrashReportUtils.setJavascriptMonitor(webView);
                // Values 0–99 show the bar, for example 45 keeps it visible, and 100 hides it.
                if (newProgress >= 0 && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
        });
    }

    /**
     * Hook for subclasses to change how in-page navigations are loaded, since
     * shouldOverrideUrlLoading routes every non-payment URL here.
     */
    public void loadUrl(WebView view, String url) {
        view.loadUrl(url);
    }

    /**
     * Needs the fragment to be attached, because getActivity supplies the dialog's context. The OK
     * button only closes the dialog, and a tap outside also closes it.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
    }
}

/*
 * Robolectric tests of the agreement dialog's WebViewClient. Setup loads a package detail that
 * holds only a protocol link, shows the fragment and takes the client the fragment installed, so
 * each test calls its callbacks directly. One test checks that an alipays: link is intercepted and
 * raises an alert. The other checks that a load error swaps the page for a tappable error view
 * that closes the dialog.
 */
package com.fenmevel.core.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.utils.Utils;
import com.google.gson.Gson;
import com.plugin.sdk.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YLWebViewDialogFragmentTest {
    private YLRegisterAgreementDialogFragment fragment;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity);
        SharedPreferencesUtil.init(activity);
        // The fragment loads this protocol link, as the first test asserts.
        YLManager.getInstance().setPackageDetailBean(new Gson().fromJson("{\"protocol\":\"http://127.0.0.1:18731/protocol.html\"}", PackageDetailBean.class));
        fragment = new YLRegisterAgreementDialogFragment();
        fragment.show(activity.getFragmentManager(), "web");
        // show only posts the transaction; idling commits it so getView is non-null.
        shadowOf(getMainLooper()).idle();
        webView = fragment.getView().findViewById(fragment.loadId("yl_web_view"));
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void alipaysLinkWithoutAlipayShowsTheAlert() {
        assertEquals("http://127.0.0.1:18731/protocol.html", shadowOf(webView).getLastLoadedUrl());
        // A hand-built main-frame request for an alipays: link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("alipays://platformapi/startapp");
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
        // true means the web view does not load the link itself; the client instead shows an
        // alert, which is matched by the opening of its text.
        assertTrue(client.shouldOverrideUrlLoading(webView, request));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("若您未安装支付宝"));
    }

    @Test
    public void loadErrorShowsItsDescriptionAndATapDismisses() {
        // Simulates a refused connection on the protocol page; the error view replaces the web
        // view and shows the given description.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "connection refused", "http://127.0.0.1:18731/protocol.html");
        View errorView = fragment.getView().findViewById(fragment.loadId("yl_error_view"));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("connection refused", ((TextView) errorView.findViewById(fragment.loadId("gr_error_desc"))).getText().toString());
        // A tap on the error view dismisses the dialog, and idling lets the removal finish.
        errorView.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(fragment.isAdded());
    }
}

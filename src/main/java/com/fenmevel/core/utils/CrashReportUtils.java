package com.fenmevel.core.utils;

import android.webkit.WebView;

/**
 * Crash reporting. No crash-report service is bundled with this build, so a page's scripts are
 * only logged as watched.
 */
public class CrashReportUtils {
    public static void setJavascriptMonitor(WebView webView) {
        LogUtil.d("javascript monitor: " + webView.getUrl());
    }
}

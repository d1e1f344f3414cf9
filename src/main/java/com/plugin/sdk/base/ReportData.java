package com.plugin.sdk.base;

/**
 * Report data handed to an ad plugin at init.
 */
public class ReportData {
}

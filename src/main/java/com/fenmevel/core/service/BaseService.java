package com.fenmevel.core.service;

import com.fenmevel.core.utils.Utils;

/**
 * The server's domains from the SDK settings, used until the package detail names its own.
 */
public class BaseService {
    public static final String SDK_DOMAIN = Utils.getProperty("sdk_domain");
    public static final String PAY_DOMAIN = Utils.getProperty("pay_domain");
    public static final String REPORT_DOMAIN = Utils.getProperty("report_domain");
}

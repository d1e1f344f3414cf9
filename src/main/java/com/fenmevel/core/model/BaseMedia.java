package com.fenmevel.core.model;

import java.io.Serializable;

/**
 * A media channel's settings from the package detail: how it reports ("sdk" or "api") and for
 * how many days after activation (0 meaning 30).
 */
public class BaseMedia implements Serializable {
    private String reporttype;
    private int report_out_day;

    public String getReporttype() {
        return reporttype;
    }

    public int getReport_out_day() {
        return report_out_day;
    }
}

package com.fenmevel.core.model;

import java.io.Serializable;

/**
 * A paid order's report data: its order-center id, the money to report in fen, and sendReport 1
 * when the media channel reports it.
 */
public class PayResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private long dtorid;
    private int reportMoney;
    private int sendReport;

    public long getDtorid() {
        return dtorid;
    }

    public int getReportMoney() {
        return reportMoney;
    }

    public int getSendReport() {
        return sendReport;
    }
}

package com.fenmevel.core.model;

import java.io.Serializable;

/**
 * An order as the server answers it; status 1 is paid, and then pay_result is set.
 */
public class PayBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String out_trade_no;
    private int status;
    private PayResultBean pay_result;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getStatus() {
        return status;
    }

    public PayResultBean getPay_result() {
        return pay_result;
    }
}

/*
 * Pay calls: create an order for a channel, then send the channel's pay data with that order's
 * out_trade_no.
 */
package com.plugin.sdk.model;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.base.BasePresenterImpl;

public interface PayModel {
    void channelCreateOrder(YLPayParams payParams, String channelId, BasePresenterImpl presenter);

    void channelOrderNotify(String channelId, String channelName, String data, PayBean payBean, BasePresenterImpl presenter);
}

/*
 * Pay requests from a view: create an order for a channel, then send the channel's data for that
 * order.
 */
package com.plugin.sdk.persenter;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.view.PayView;

public interface PayPresenter {
    void loadChannelCreateOrder(YLPayParams payParams, String channelId, PayView payView);

    void loadChannelOrderNotify(String channelId, String channelName, String data, PayBean payBean, PayView payView);
}

/*
 * Callback interface for order creation and order notification results, each with an empty default
 * body.
 */
package com.plugin.sdk.view;

import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.base.BaseView;

public interface PayView extends BaseView {

    default void addChannelCreateOrder(PayBean payBean) {

    }

    default void addChannelOrderNotify(PayBean payBean) {

    }
}

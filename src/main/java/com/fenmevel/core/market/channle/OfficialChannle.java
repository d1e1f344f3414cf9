/*
 * Channel for the official build: every reporting and payment callback is a no-op, and init with a
 * BaseMedia only passes it on to the base class. Its one real job is getChannleId, which reads the
 * promotion ID from the properties through Utils.getProperty when XJChannels reports the XingJia
 * SDK, and otherwise takes XJChannels' channel ID.
 */
package com.fenmevel.core.market.channle;

import android.app.Activity;

import com.fenmevel.core.market.BaseChannle;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.plugin.sdk.plugins.XJChannels;

public class OfficialChannle extends BaseChannle{

    /**
     * Key of the property that holds the promotion ID in the XingJia SDK case.
     */
    private static final String PROMOTION_ID = "promotion_id";

    @Override
    public void init(Activity activity, String reporttype) {

    }

    @Override
    public void registSuccess() {

    }

    @Override
    public void setUserUniqueID(String userId) {

    }

    @Override
    public void pay(String orderNo, float amount) {

    }

    @Override
    public void pay(String orderNo, float amount, String promotion) {

    }

    @Override
    public void pay(String orderNo, float amount, String promotion, int reportmoneytype, long order_center) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void submitExtraData(Activity activity, String... type) {

    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void init(Activity activity, BaseMedia bm) {
        super.init( activity, bm);
    }

    @Override
    public String getChannleId() {
        String promotion_id;
        if (XJChannels.getInstance().isXingJiaSDK()){
            promotion_id = Utils.getProperty(PROMOTION_ID);
        }else {
            promotion_id = XJChannels.getInstance().getCHANNEL_ID();
        }
        // The value is logged and returned unchanged, so it can be null or empty if neither source
        // provides one.
        LogUtil.d("promotion_id:"+promotion_id);
        return promotion_id;
    }
}

/*
 * Reports conversions to the Toutiao ad SDK (BDConvert) for installs that are still within a
 * reporting window. Both short init overloads reach init(activity, reporttype), which turns off
 * isSDKReport when the channel config file is missing, reporting is API-only, the window has
 * passed or appid is empty, and otherwise starts BDConvert and calls the base init. registSuccess
 * and pay send events only while isSDKReport is true. The channel ID comes from HumeSDK.
 */
package com.fenmevel.core.market.channle;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.fenmevel.core.market.BaseChannle;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

import java.util.Map;

public class ToutiaoChannle extends BaseChannle{
    private static String TAG = ToutiaoChannle.class.getSimpleName();

    @Override
    public void init(Activity activity) {
        // With no media configuration, the report type defaults to "sdk".
        init(activity,"sdk");
    }

    @Override
    public void init(Activity activity, BaseMedia baseMedia) {
        // Stored before delegating, because the next init reads the reporting window from
        // mBaseMedia.
        mBaseMedia = baseMedia;
        init(activity, baseMedia.getReporttype());
    }

    @Override
    public void init(Activity activity, String reporttype) {
        Map<String,String> configs = Utils.getAssetPropConfig(Utils.getContext(), "yl_channle_config.properties");
        long currentTime = System.currentTimeMillis();
        long activationTime = YLSharePreferences.getLong(activity,"activation_time");

        long intervalTime = (currentTime-activationTime);
        LogUtil.d("intervalTime:"+intervalTime);
        // A report_out_day of 0 means a 30-day window, which is 30 × 86,400,000 = 2,592,000,000
        // ms.
        int reportday = mBaseMedia.getReport_out_day() == 0? 30:mBaseMedia.getReport_out_day();
        // The L suffixes make the product a long, so large day counts cannot overflow int
        // arithmetic.
        if(configs == null || reporttype.equals("api")|| intervalTime > reportday*24L*60L*60L*1000L){
            isSDKReport = false;
            LogUtil.e(TAG, "no report media data");
            return;
        }
        appid = configs.get("appid");
        if(TextUtils.isEmpty(appid)){
            isSDKReport = false;
            return;
        }
        BDConvertConfig bdconfig = new BDConvertConfig();
        bdconfig.setAutoSendLaunchEvent(true);
        bdconfig.setEnableLog(true);
        bdconfig.setPlaySessionEnable(true);
        bdconfig.setEnableOAID(true);
        BDConvert.INSTANCE.init(activity, bdconfig, activity);
        super.init(activity, reporttype);
    }

    @Override
    public void registSuccess() {
        if(isSDKReport){
            ConvertReportHelper.onEventRegister("register",true);
            super.registSuccess();
        }
    }

    @Override
    public void setUserUniqueID(String userId) {

    }

    @Override
    public void pay(PayResultBean payResultBean) {
        // A payment is reported only when the server marks it with sendReport 1. The amount is
        // getReportMoney() divided by 100, so 600 is reported as 6.
        if(isSDKReport && payResultBean.getSendReport() == 1){
            ConvertReportHelper.onEventPurchase("productType", "productName",
                    "productId", 1, payResultBean.getDtorid() + "",
                    "¥", true, payResultBean.getReportMoney()/100);
            super.pay(payResultBean);
        }
    }

    @Override
    public void submitExtraData(Activity activity, String... type) {
        if(isSDKReport){

        }
    }

    @Override
    public void onLogout() {

    }

    @Override
    public String getChannleId() {
        String channelid = HumeSDK.getChannel(Utils.getContext());
        LogUtil.d("HumeSDK version:"+HumeSDK.getVersion());
        // Maps a null or empty HumeSDK channel to "", so callers never receive null.
        return TextUtils.isEmpty(channelid)?"":channelid;
    }

    @Override
    public String getChannelType() {
        // Fixed channel type tag that identifies this class.
        return "jrtt";
    }
}

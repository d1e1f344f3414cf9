package com.plugin.sdk.plugins.standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;
import com.plugin.sdk.plugins.XJChannels;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for a third-party channel's login and pay screens: plain dialogs. Login asks for an
 * account (OK with an empty account, or Cancel, fails); pay asks to confirm the product and price
 * (OK submits the payment, Cancel cancels it); logout succeeds. It bills nothing.
 */
public class StandInChannels extends XJChannels {
    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        EditText account = new EditText(activity);
        account.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("Channel login")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        callBack.onFail("empty account");
                    } else {
                        callBack.onSuccess(new JSONObject(Map.of("account", name)).toString());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> callBack.onFail("login cancelled"))
                .show();
    }

    @Override
    public void logout(Activity activity, LoginCallBack callBack) {
        callBack.onSuccess("");
    }

    @Override
    public void pay(YLPayParams payParams, PayBean paybean, PayStatusCallBack payStatusCallBack) {
        new AlertDialog.Builder(UnityPlayer.currentActivity)
                .setTitle("Channel pay")
                .setMessage(payParams.productname + "  ¥" + payParams.money / 100f)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> payStatusCallBack.onPaySubmitted(paybean.getOut_trade_no()))
                .setNegativeButton("Cancel", (dialog, which) -> payStatusCallBack.onPayCancel())
                .show();
    }
}

package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.MiaoyueSDK;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.ss.ss_tools.ApplicationUtils;

/**
 * Stand-in for the Unity launcher activity: plays the game's part only. It hands itself and a
 * listener that shows each result on screen to FastMixSDK, starts the SDK, forwards its events,
 * and has a button for each call the game makes.
 */
public class UnityPlayerActivity extends Activity {
    private TextView results;

    /**
     * Unity's own launcher activity makes a UnityPlayer view its content and passes its lifecycle
     * events to that view, which also sets UnityPlayer.currentActivity. This stub has no game
     * view: it sets currentActivity itself, shows buttons and a result text, and sends each
     * lifecycle event to FastMixSDK's activity callback instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        addButton(screen, "Login", v -> MiaoyueSDK.INSTANCE.login());
        addButton(screen, "Pay", v -> MiaoyueSDK.INSTANCE.pay(product()));
        addButton(screen, "Role data", v -> MiaoyueSDK.INSTANCE.submitGameData(role()));
        addButton(screen, "Logout", v -> MiaoyueSDK.INSTANCE.logout());
        addButton(screen, "Restart", v -> ApplicationUtils.restart());
        results = new TextView(this);
        screen.addView(results);
        setContentView(screen);
        FastMixSDK.getInstance().init(this, (code, msg) -> results.append(code + " " + msg + "\n"));
        MiaoyueSDK.INSTANCE.init();
        FastMixSDK.getInstance().getActivityCallback().onCreate(savedInstanceState);
    }

    private void addButton(LinearLayout screen, String word, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(listener);
        screen.addView(button);
    }

    private static FastPayParams product() {
        FastPayParams params = new FastPayParams();
        params.orderID = "game-" + System.currentTimeMillis();
        params.price = 100;
        params.productId = "gems_10";
        params.productName = "10 gems";
        params.productDesc = "10 gems";
        params.serverId = "1";
        params.serverName = "Server 1";
        params.roleId = "1001";
        params.roleName = "Player";
        params.roleLevel = "1";
        params.vip = "0";
        return params;
    }

    private static FastGameData role() {
        FastGameData data = new FastGameData();
        data.dataType = 2;
        data.roleId = "1001";
        data.roleName = "Player";
        data.roleLevel = "1";
        data.createRoleTime = String.valueOf(System.currentTimeMillis() / 1000);
        data.serverId = "1";
        data.serverName = "Server 1";
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FastMixSDK.getInstance().getActivityCallback().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FastMixSDK.getInstance().getActivityCallback().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FastMixSDK.getInstance().getActivityCallback().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FastMixSDK.getInstance().getActivityCallback().onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FastMixSDK.getInstance().getActivityCallback().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FastMixSDK.getInstance().getActivityCallback().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FastMixSDK.getInstance().getActivityCallback().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FastMixSDK.getInstance().getActivityCallback().onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FastMixSDK.getInstance().getActivityCallback().onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FastMixSDK.getInstance().getActivityCallback().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FastMixSDK.getInstance().getActivityCallback().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FastMixSDK.getInstance().getActivityCallback().onConfigurationChanged(newConfig);
    }
}

package com.fast.mixsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fenmevel.core.ServerRule;
import com.fenmevel.core.YLAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLToken;
import com.fenmevel.core.fragment.YLRegisterAgreementDialogFragment;
import com.fenmevel.core.view.weidgets.CustomWebView;
import com.plugin.sdk.utils.SharedPreferencesUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiaoyueSDKTest {
    /**
     * JUnit runs the rule's before() ahead of setUp, so the server is listening and the user is
     * cleared before init.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Filled by the init callback in arrival order; next() removes entries from the front.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        FastMixSDK.getInstance().init(activity, (code, msg) -> results.add(code + " " + msg));
    }

    /**
     * Idles the main looper until a result exists, then pops the oldest; ServerRule fails the test
     * after 40 seconds.
     */
    private String next() throws InterruptedException {
        ServerRule.await(() -> !results.isEmpty());
        return results.remove(0);
    }

    /**
     * Null until the SDK shows the agreement dialog under its AUTHORITY tag.
     */
    private YLRegisterAgreementDialogFragment agreement() {
        return (YLRegisterAgreementDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(YLRegisterAgreementDialogFragment.AUTHORITY);
    }

    /**
     * Idling afterwards runs whatever the click posted, such as the dismissal and the callbacks.
     */
    private void click(YLRegisterAgreementDialogFragment fragment, String button) {
        fragment.getView().findViewById(fragment.loadId(button)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The payload starts after "101 ", at index 4, and is the JSON holding both links.
     */
    private JSONObject initAndAgree() throws Exception {
        MiaoyueSDK.INSTANCE.init();
        // Waits for the view as well as the fragment, because the buttons are looked up inside it.
        ServerRule.await(() -> agreement() != null && agreement().getView() != null);
        click(agreement(), "yl_agree");
        String result = next();
        assertEquals("101", result.substring(0, 3));
        return new JSONObject(result.substring(4));
    }

    /**
     * Compares by identity with the dialog seen earlier, so only a newly created dialog ends the
     * wait.
     */
    private AlertDialog nextDialog(AlertDialog before) throws InterruptedException {
        ServerRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The dialog's content view is the account field; an empty account is used later to force a
     * failure.
     */
    private void login(String account) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        MiaoyueSDK.INSTANCE.login();
        AlertDialog dialog = nextDialog(before);
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void initAnswers101WithBothUrlsOr102WhenTheServerIsDown() throws Exception {
        JSONObject urls = initAndAgree();
        assertEquals("http://127.0.0.1:18731/protocol.html", urls.getString("agreement_url"));
        assertEquals("http://127.0.0.1:18731/privacy.html", urls.getString("private_url"));

        // With the server gone, the test expects 102 straight away, with no second click on the
        // agreement.
        rule.server.stop();
        MiaoyueSDK.INSTANCE.init();
        assertEquals("102 miaoyue sdk init failed", next());
    }

    @Test
    public void loginOnceThenAtOnceThenLogout() throws Exception {
        initAndAgree();
        login("erin");
        JSONObject user = new JSONObject(next().substring(4));
        assertEquals(YLManager.getInstance().getUserBean().getUid(), user.getString("uid"));
        assertEquals(YLManager.getInstance().getUserBean().getSign(), user.getString("sign"));
        // The first login of a new account is reported to the server as a register event.
        ServerRule.await(() -> !rule.server.getReports().isEmpty());
        assertEquals("register", rule.server.getReports().get(0).get("event").getAsString());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // While signed in, login answers 111 with the same user JSON before it returns, which is
        // why the result is read without waiting, and no new dialog opens.
        MiaoyueSDK.INSTANCE.login();
        assertEquals("111 " + user, results.remove(0));
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        MiaoyueSDK.INSTANCE.logout();
        // Logout answers 161 and clears the user info.
        assertEquals("161 Logout Success", next());
        assertEquals(null, YLAPI.getInstance().getUserInfo());

        // An empty account makes the login answer 112.
        login("");
        assertEquals("112 Login fail, Please retry", next());
    }

    @Test
    public void roleDataIsReportedAndShownToPages() throws Exception {
        initAndAgree();
        login("frank");
        next();
        FastGameData data = new FastGameData();
        data.dataType = 2;
        data.roleId = "r7";
        data.roleName = "Frank";
        data.roleLevel = "12";
        data.createRoleTime = "1700000000123";
        data.serverId = "s1";
        data.serverName = "Server 1";
        // The role creation time is sent in seconds: 1700000000123 ms becomes 1700000000.
        MiaoyueSDK.INSTANCE.submitGameData(data);
        ServerRule.await(() -> rule.server.getReports().stream().anyMatch(r -> r.has("role_id")));
        assertTrue(rule.server.getReports().stream().anyMatch(r -> r.has("role_id")
                && r.get("role_create_time").getAsString().equals("1700000000")));

        // The web view's JavaScript bridge named Native returns the submitted role, with roleLevel
        // turned from the string "12" into the number 12.
        Object bridge = shadowOf(new CustomWebView(activity)).getJavascriptInterface("Native");
        Method deviceInfo = bridge.getClass().getMethod("deviceInfo");
        // Needed when the bridge's class is not public, because reflection would otherwise refuse
        // the call.
        deviceInfo.setAccessible(true);
        JSONObject info = new JSONObject((String) deviceInfo.invoke(bridge));
        assertEquals("Frank", info.getString("roleName"));
        assertEquals(12, info.getInt("roleLevel"));
    }

    @Test
    public void closingTheAgreementWithoutAgreeingExits() throws Exception {
        List<String> calls = new ArrayList<>();
        // Calls initSDK directly with its own callback so exit events are visible.
        YLAPI.getInstance().initSDK(activity, new YLAPI.SDKCallBack() {
            @Override
            public void onInitResult(int resultCode) {
                calls.add("init " + resultCode);
            }

            @Override
            public void onLoginResult(YLToken authResult) {
            }

            @Override
            public void onLogoutResult(int resultCode) {
            }

            @Override
            public void onPayResult(int result) {
            }

            @Override
            public void onExit() {
                calls.add("exit");
            }
        });
        ServerRule.await(() -> agreement() != null && agreement().getView() != null);
        // Closing the agreement reports only exit, with no init result, and leaves the authority
        // flag unset.
        click(agreement(), "yl_close");
        assertEquals(List.of("exit"), calls);
        assertTrue(!SharedPreferencesUtil.getAuthorityState(YLRegisterAgreementDialogFragment.AUTHORITY));
    }

    private String uid() {
        return YLManager.getInstance().getUserBean().getUid();
    }

    /**
     * Signs in, asks to pay 600 for a product, and returns the confirmation dialog the SDK opens.
     */
    private AlertDialog payDialog() throws Exception {
        initAndAgree();
        login("grace");
        next();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        FastPayParams params = new FastPayParams();
        params.orderID = "game-order-1";
        params.price = 600;
        params.productName = "60 gems";
        MiaoyueSDK.INSTANCE.pay(params);
        return nextDialog(before);
    }

    @Test
    public void paidOrderAnswers121AndIsNoLongerKept() throws Exception {
        AlertDialog dialog = payDialog();
        String order = SharedPreferencesUtil.getPayOrder(uid()).keySet().iterator().next();
        rule.server.markPaid(order);
        // Confirming checks the order with the server, answers 121 and removes the kept order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("121 Pay Success", next());
        assertTrue(SharedPreferencesUtil.getPayOrder(uid()).isEmpty());
    }

    @Test
    public void cancelledOrderAnswers122Cancel() throws Exception {
        // The negative button answers 122 Pay Cancel and drops the kept order.
        payDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("122 Pay Cancel", next());
        assertTrue(SharedPreferencesUtil.getPayOrder(uid()).isEmpty());
    }

    @Test
    public void unpaidOrderAnswers122FailAfterPolling() throws Exception {
        // Confirming an order the server never marks paid makes the SDK poll, then give up with
        // 122 Pay Fail.
        payDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("122 Pay Fail", next());
        assertTrue(SharedPreferencesUtil.getPayOrder(uid()).isEmpty());
    }
}

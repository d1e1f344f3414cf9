/*
 * Drives PresenterImpl against the server that ServerRule provides and checks what each call hands
 * back to its view. Every view below appends its callback result to the shared answers list, a
 * bean or string on success and "fail: " plus the message on failure, and next() waits for an
 * answer and takes the oldest. Answers are taken strictly in arrival order, so a missing or extra
 * callback shifts every later assertion in the test. setUp initialises Utils and
 * SharedPreferencesUtil with the Robolectric application before each test, and the account and pay
 * tests call signIn before using the presenter.
 */
package com.plugin.sdk.persenter;

import android.app.Application;

import com.fenmevel.core.ServerRule;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.Utils;
import com.plugin.sdk.utils.SerializationUtil;
import com.plugin.sdk.utils.SharedPreferencesUtil;
import com.plugin.sdk.view.AccountInformationView;
import com.plugin.sdk.view.LoginView;
import com.plugin.sdk.view.PayView;
import com.plugin.sdk.view.PrivacyUrlView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class PresenterImplTest {
    /**
     * Applied around every test; reportReachesTheServer reads its server field to see the reports
     * that arrived.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    private final PresenterImpl presenter = new PresenterImpl();
    /**
     * Filled by all the view callbacks below; next() waits with ServerRule.await instead of
     * reading at once, since a callback may come after the presenter call returns.
     */
    private final List<Object> answers = new ArrayList<>();

    private final LoginView loginView = new LoginView() {
        @Override
        public void addChannelLogin(UserBean userBean) {
            answers.add(userBean);
        }

        @Override
        public void addTokenLogin(UserBean userBean) {
            // Records only the isnew flag, so the operator login test compares a string rather
            // than a bean.
            answers.add("token login, new " + userBean.getIsnew());
        }

        @Override
        public void onFailure(String msg) {
            answers.add("fail: " + msg);
        }
    };

    private final AccountInformationView accountView = new AccountInformationView() {
        @Override
        public void addChangePhone(UserBean userBean) {
            answers.add("phone changed");
        }

        @Override
        public void addAccountCancellation() {
            answers.add("cancelled");
        }

        @Override
        public void onFailure(String msg) {
            answers.add("fail: " + msg);
        }
    };

    private final PayView payView = new PayView() {
        @Override
        public void addChannelCreateOrder(PayBean payBean) {
            answers.add(payBean);
        }

        @Override
        public void addChannelOrderNotify(PayBean payBean) {
            answers.add(payBean);
        }

        @Override
        public void onFailure(String msg) {
            answers.add("fail: " + msg);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SharedPreferencesUtil.init(app);
    }

    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        // The unchecked cast means a test that expects a bean but gets a "fail: ..." string fails
        // with a ClassCastException at the assignment, not at an assertion.
        ServerRule.await(() -> !answers.isEmpty());
        return (T) answers.remove(0);
    }

    private UserBean signIn(String account) throws InterruptedException {
        // Channel "1", channel name "jrtt" and a JSON account; signing in twice with the same
        // account string is expected to give the same uid.
        presenter.loadChannelLogin("1", "jrtt", "{\"account\":\"" + account + "\"}", loginView);
        UserBean user = next();
        // The user and its token are stored here before returning, ahead of any account or pay
        // call the test makes afterwards.
        YLManager.getInstance().setUserBean(user);
        SharedPreferencesUtil.setToken(user.getToken());
        return user;
    }

    @Test
    public void packageDetailCarriesTheUrlsAndMedia() throws InterruptedException {
        presenter.loadPrivacyUrl(new PrivacyUrlView() {
            @Override
            public void addPrivacyUrl(PackageDetailBean packageDetailBean) {
                answers.add(packageDetailBean);
            }

            @Override
            public void onFailure(String msg) {
                answers.add("fail: " + msg);
            }
        });
        PackageDetailBean detail = next();
        assertEquals("http://127.0.0.1:18731/protocol.html", detail.getProtocol());
        assertEquals("http://127.0.0.1:18731/privacy.html", detail.getPrivacy());
        assertEquals("sdk", detail.getJrtt().getReporttype());
        assertEquals("http://127.0.0.1:18731", detail.getDomain().getPay());

        // Round-trips the bean through SerializationUtil's string form to check that it survives,
        // nested jrtt object included.
        PackageDetailBean copy = (PackageDetailBean) SerializationUtil.getDeserializationObject(
                SerializationUtil.getSerializationString(detail));
        assertEquals(detail.getProtocol(), copy.getProtocol());
        assertEquals("sdk", copy.getJrtt().getReporttype());
    }

    @Test
    public void channelAndOperatorLogins() throws InterruptedException {
        UserBean first = signIn("alice");
        // The first sign-in of an account is new (isnew 1) with a non-empty sign; the second for
        // the same account keeps the uid with isnew 0, and a different account gets a different
        // uid.
        assertEquals(1, first.getIsnew());
        assertFalse(first.getSign().isEmpty());
        UserBean again = signIn("alice");
        assertEquals(first.getUid(), again.getUid());
        assertEquals(0, again.getIsnew());
        assertNotEquals(first.getUid(), signIn("bob").getUid());

        // Operator login answers through addTokenLogin, so the expected value is the string built
        // there; a token never seen before counts as a new user.
        presenter.loadPhoneNumberOperatorLogin("operator-token", "cmcc", loginView);
        assertEquals("token login, new 1", next());
    }

    @Test
    public void changePhoneThenCancellation() throws InterruptedException {
        signIn("carol");
        // An empty code is refused before the phone length is checked, so this call fails on the
        // code although its number has 11 digits.
        presenter.loadChangePhone("13800000000", "", "", "bind", accountView);
        assertEquals("fail: verification code is empty", next());
        // Seven digits with a code present fails on the length check instead.
        presenter.loadChangePhone("1380000", "1234", "", "bind", accountView);
        assertEquals("fail: phone number must have 11 digits", next());
        presenter.loadChangePhone("13800000000", "1234", "", "bind", accountView);
        assertEquals("phone changed", next());

        presenter.loadAccountCancellation(accountView);
        assertEquals("cancelled", next());
        // Repeating the cancellation with the same stored credentials is expected to be refused as
        // not signed in.
        presenter.loadAccountCancellation(accountView);
        assertEquals("fail: not signed in", next());
    }

    @Test
    public void orderThenNotifyStaysUnpaid() throws InterruptedException {
        signIn("dave");
        YLPayParams params = new YLPayParams();
        params.money = 600;
        params.productname = "60 gems";
        // An order for money 600 on channel "1" starts with status 0.
        presenter.loadChannelCreateOrder(params, "1", payView);
        PayBean order = next();
        assertEquals(0, order.getStatus());

        // Nothing pays the order between the two calls, so the notify answer is expected to carry
        // the same out_trade_no and still status 0.
        presenter.loadChannelOrderNotify("1", "jrtt", order.getOut_trade_no(), order, payView);
        PayBean notified = next();
        assertEquals(order.getOut_trade_no(), notified.getOut_trade_no());
        assertEquals(0, notified.getStatus());
    }

    @Test
    public void reportReachesTheServer() throws InterruptedException {
        HashMap<String, String> data = new HashMap<>();
        data.put("role_id", "r1");
        // loadReport takes no view, so instead of answers the test polls the reports the server
        // has received.
        presenter.loadReport("role", data);
        ServerRule.await(() -> !rule.server.getReports().isEmpty());
        // The report is expected to keep the data map's entries and carry the type "role" under
        // sdk_type.
        assertEquals("r1", rule.server.getReports().get(0).get("role_id").getAsString());
        assertEquals("role", rule.server.getReports().get(0).get("sdk_type").getAsString());
    }
}

/*
 * Checks the per-user pay-order store and the phone-login store of SharedPreferencesUtil on a
 * Robolectric application, initialised before each test; order builds a PayBean from JSON holding
 * only out_trade_no and status.
 */
package com.plugin.sdk.utils;


import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
    }

    private PayBean order(String outTradeNo, int status) {
        return gson.fromJson("{\"out_trade_no\":\"" + outTradeNo + "\",\"status\":" + status + "}", PayBean.class);
    }

    @Test
    public void payOrdersKeepTheirPlaceAndSurviveUnknownDeletes() {
        SharedPreferencesUtil.setPayOrder("u1", order("A", 0));
        SharedPreferencesUtil.setPayOrder("u1", order("B", 0));
        // Saving A again with status 1 replaces it in place: the keys stay in first-insertion
        // order A, B and A now reads status 1.
        SharedPreferencesUtil.setPayOrder("u1", order("A", 1));
        List<String> keys = new ArrayList<>(SharedPreferencesUtil.getPayOrder("u1").keySet());
        assertEquals(List.of("A", "B"), keys);
        assertEquals(1, SharedPreferencesUtil.getPayOrder("u1").get("A").getStatus());

        // Deleting an order number that was never saved leaves the map unchanged rather than
        // failing.
        SharedPreferencesUtil.deletePayOrder("u1", "unknown");
        assertEquals(List.of("A", "B"), new ArrayList<>(SharedPreferencesUtil.getPayOrder("u1").keySet()));
        SharedPreferencesUtil.deletePayOrder("u1", "A");
        assertEquals(List.of("B"), new ArrayList<>(SharedPreferencesUtil.getPayOrder("u1").keySet()));
        // A user with no saved orders gets an empty map, not null.
        assertTrue(SharedPreferencesUtil.getPayOrder("u2").isEmpty());
    }

    @Test
    public void phoneLoginKeepsOneEntryAndDefaultsHold() {
        SharedPreferencesUtil.setPhoneLogin("13800000000", gson.fromJson("{\"uid\":\"1\"}", UserBean.class));
        // A second save for the same phone keeps one entry, the latest one with uid "2".
        SharedPreferencesUtil.setPhoneLogin("13800000000", gson.fromJson("{\"uid\":\"2\"}", UserBean.class));
        assertEquals(1, SharedPreferencesUtil.getPhoneLogin("13800000000").size());
        assertEquals("2", SharedPreferencesUtil.getPhoneLogin("13800000000").get("13800000000").getUid());

        // getPhoneLoginData is expected to stay empty even after setPhoneLogin, and
        // getPermissionStatus defaults to true.
        assertTrue(SharedPreferencesUtil.getPhoneLoginData().isEmpty());
        assertTrue(SharedPreferencesUtil.getPermissionStatus());
    }
}

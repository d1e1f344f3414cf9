/*
 * Stores SDK data in one private SharedPreferences file through static getters and setters: plain
 * strings, boolean flags, and maps of orders, user records and phone credentials. init must run
 * first, because every method uses the static preferences and editor it sets. Map values are saved
 * as strings from SerializationUtil and read back by deserializing and casting. Each map update
 * reads the whole map, changes it and writes all of it back.
 */
package com.plugin.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;

import java.util.LinkedHashMap;

/**
 * SharedPreferences数据管理
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sharedPreferences;
    /**
     * Every setter reuses this one editor, and each one calls apply, which updates the in-memory
     * values at once, so a getter called right after sees the new value.
     */
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("YouYiData", Context.MODE_PRIVATE);//私有数据
        editor = sharedPreferences.edit();//获取编辑器
    }

    public static void setToken(String token) {
        editor.putString("token", token);
        editor.apply();
    }

    public static String getToken() {
        // A missing key reads as an empty string, as in the other single-value string getters
        // here.
        return sharedPreferences.getString("token", "");
    }

    public static void setDevid(String devid) {
        editor.putString("devid", devid);
        editor.apply();
    }

    public static String getDevid() {
        return sharedPreferences.getString("devid", "");
    }

    public static void setName(String name) {
        editor.putString("name", name);
        editor.apply();
    }

    public static String getName() {
        return sharedPreferences.getString("name", "");
    }

    public static void setOAID(String oaid) {
        editor.putString("oaid", oaid);
        editor.apply();
    }

    public static String getOAID() {
        return sharedPreferences.getString("oaid", "");
    }

    /**
     * 保存支付订单,并添加
     */
    public static void setPayOrder(String uid, PayBean payBean) {
        // Orders without a trade number are skipped because that number is the map key. An order
        // with an existing number replaces the old entry but keeps its place in insertion order.
        if (payBean == null || payBean.getOut_trade_no() == null) return;
        LinkedHashMap<String, PayBean> linkedHashMap = getPayOrder(uid);
        linkedHashMap.put(payBean.getOut_trade_no(), payBean);
        // The key is per user: for example, uid 42 gives xj_42payOrder.
        editor.putString("xj_" + uid + "payOrder", SerializationUtil.getSerializationString(linkedHashMap));
        editor.apply();
    }

    /**
     * 删除订单
     */
    public static void deletePayOrder(String uid, String order) {
        LinkedHashMap<String, PayBean> linkedHashMap = getPayOrder(uid);
        // Removing an order that is not there still writes the unchanged map back.
        linkedHashMap.remove(order);
        editor.putString("xj_" + uid + "payOrder", SerializationUtil.getSerializationString(linkedHashMap));
        editor.apply();
    }

    public static LinkedHashMap<String, PayBean> getPayOrder(String uid) {
        Object object = SerializationUtil.getDeserializationObject(sharedPreferences.getString("xj_" + uid + "payOrder", ""));
        // When deserialization yields null, a new empty map is returned, so callers can add to the
        // result directly.
        return object == null ? new LinkedHashMap<>() : (LinkedHashMap<String, PayBean>) object;
    }

    /**
     * 保存手机验证登录信息,设置
     */
    public static void setPhoneLogin(String phone, UserBean userBean) {
        if (userBean == null || userBean.getUid() == null) return;
        // The map is built fresh, so each phone number keeps only one user record, and a later
        // call replaces the earlier one.
        LinkedHashMap<String, UserBean> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(phone, userBean);
        // The phone number itself is used as the preference key.
        editor.putString(phone, SerializationUtil.getSerializationString(linkedHashMap));
        editor.apply();
    }

    public static LinkedHashMap<String, UserBean> getPhoneLogin(String phone) {
        Object object = SerializationUtil.getDeserializationObject(sharedPreferences.getString(phone, ""));
        return object == null ? new LinkedHashMap<>() : (LinkedHashMap<String, UserBean>) object;
    }

    /**
     * 保存权限状态,设置
     */
    public static void setAuthorityState(String authority) {
        // This setter only ever stores true, so an authority that was never set reads false.
        editor.putBoolean(authority, true);
        editor.apply();
    }

    public static boolean getAuthorityState(String authority) {
        return sharedPreferences.getBoolean(authority, false);
    }

    /**
     * 保存权限状态
     */
    public static void setPermissionStatus(boolean status) {
        editor.putBoolean("permissionStatus", status);
        editor.apply();
    }

    public static boolean getPermissionStatus() {
        // Unlike the authority flags, this flag reads true until it is set to false.
        return sharedPreferences.getBoolean("permissionStatus", true);
    }

    /**
     * 设置手机号登录的账号密码，便于登录
     */
    public static void setPhoneLoginData(String account, String password) {
        // Saving the same account again overwrites its password.
        LinkedHashMap<String, String> linkedHashMap = getPhoneLoginData();
        linkedHashMap.put(account, password);
        editor.putString("phoneLoginData", SerializationUtil.getSerializationString(linkedHashMap));
        editor.apply();
    }

    public static LinkedHashMap<String, String> getPhoneLoginData() {
        Object object = SerializationUtil.getDeserializationObject(sharedPreferences.getString("phoneLoginData", null));
        return object == null ? new LinkedHashMap<>() : (LinkedHashMap<String, String>) object;
    }
}

/*
 * Turns a map into JSON text through org.json's JSONObject map constructor.
 */
package com.fast.mixsdk.utils;

import org.json.JSONObject;

import java.util.Map;

public class FastUtils {
    public static String createJsonDataFormHashMap(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}

/*
 * Keeps the application context from init for later lookups of the SDK settings asset, the
 * application's meta-data and installed packages. init must run before getProperty or getMeteData,
 * since both read the stored context. BaseService reads its domains through getProperty when that
 * class loads.
 */
package com.fenmevel.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Utils {
    /**
     * The SDK settings in the assets: the server's domains, promotion_id and the channel plugin
     * class.
     */
    private static final String SDK_CONFIG = "yl_sdk_config.properties";
    private static Context context;

    public static void init(Context context) {
        // Storing the application context keeps the static field from holding an activity.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getProperty(String key) {
        // The asset is opened and parsed again on every call, and a missing asset makes every key
        // read null.
        Map<String, String> configs = getAssetPropConfig(context, SDK_CONFIG);
        return configs == null ? null : configs.get(key);
    }

    /**
     * An asset's properties, or null when the asset can't be read.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            LogUtil.e("Utils", "no asset " + fileName);
            return null;
        }
        Map<String, String> configs = new HashMap<>();
        // stringPropertyNames keeps only entries whose key and value are strings, so the copy is a
        // plain String map.
        for (String name : properties.stringPropertyNames()) {
            configs.put(name, properties.getProperty(name));
        }
        return configs;
    }

    /**
     * The application's meta-data of that name, as a string.
     */
    public static String getMeteData(String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle gives null, but a missing key inside it gives the text
            // "null" from String.valueOf.
            return info.metaData == null ? null : String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAlipayClientAvailable(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeChatClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * Any installed version counts, since flags 0 asks only whether the package exists.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

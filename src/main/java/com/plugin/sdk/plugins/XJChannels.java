package com.plugin.sdk.plugins;

import android.text.TextUtils;

import com.fenmevel.core.utils.Utils;
import com.plugin.sdk.base.MWChannels;

/**
 * The channel plugin: the subclass that the SDK settings name as channel_class, or this class
 * itself, the SDK's own channel, when none is named.
 */
public class XJChannels extends MWChannels {
    private static final String CHANNEL_CLASS = "channel_class";
    private static XJChannels instance;

    public static synchronized XJChannels getInstance() {
        if (instance == null) {
            String name = Utils.getProperty(CHANNEL_CLASS);
            try {
                instance = TextUtils.isEmpty(name) ? new XJChannels()
                        : (XJChannels) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("channel plugin " + name, e);
            }
        }
        return instance;
    }

    public boolean isXingJiaSDK() {
        return TextUtils.isEmpty(Utils.getProperty(CHANNEL_CLASS));
    }
}

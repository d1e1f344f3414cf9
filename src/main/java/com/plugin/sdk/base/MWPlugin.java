package com.plugin.sdk.base;

/**
 * A plugin the SDK loads: a channel or an ad plugin.
 */
public interface MWPlugin {
}

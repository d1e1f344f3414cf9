/*
 * Fixed constants: the game id key name, an os value and the SDK version string.
 */
package com.fenmevel.core;

public class SDKConfig {
    public static final String YL_GAME_ID = "YL_GAME_ID";
    public static final int os = 1;
    public static final String sdk_version = "1.0.0";
}

package com.plugin.sdk.constant;

/**
 * The GM store's functions.
 */
public enum FunctionType {
}

package com.plugin.sdk.bean;

/**
 * The ad types an ad plugin is set up with.
 */
public class ADTypeParams {
}

package com.plugin.sdk;

/**
 * An ad request's parameters, handed to an ad plugin.
 */
public class ADParams {
}

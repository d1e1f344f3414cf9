/*
 * Declares no methods, so an implementing class needs no method bodies.
 */
package com.plugin.sdk.callback;

public interface ServerCanEnterCallBack {
}

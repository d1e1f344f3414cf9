package com.plugin.sdk.base;

/**
 * A view of the presenter: each request that fails reaches onFailure with the server's message.
 */
public interface BaseView {
    void onFailure(String msg);
}

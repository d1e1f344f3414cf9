/*
 * Sends a data log; ModelImpl posts it and ignores the answer.
 */
package com.plugin.sdk.model;

import com.plugin.sdk.base.BasePresenterImpl;

import java.util.HashMap;

public interface DataLogModel {
    void loadReport(String sdkType, HashMap<String, String> hashMap, BasePresenterImpl presenter);
}

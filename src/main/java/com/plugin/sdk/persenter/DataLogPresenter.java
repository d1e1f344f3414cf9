/*
 * Sends a data log; unlike the other presenters, it takes no view.
 */
package com.plugin.sdk.persenter;

import java.util.HashMap;

public interface DataLogPresenter {
    void loadReport(String sdkType, HashMap<String, String> hashMap);
}

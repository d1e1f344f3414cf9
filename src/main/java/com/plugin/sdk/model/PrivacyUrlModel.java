/*
 * Fetches the package detail; ModelImpl hands it to the privacy view.
 */
package com.plugin.sdk.model;

import com.plugin.sdk.base.BasePresenterImpl;

public interface PrivacyUrlModel {
    void loadPrivacyUrl(BasePresenterImpl presenter);
}

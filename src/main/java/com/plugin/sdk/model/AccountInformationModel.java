/*
 * Account calls sent to the server; success answers reach the presenter's account view.
 */
package com.plugin.sdk.model;

import com.plugin.sdk.base.BasePresenterImpl;

public interface AccountInformationModel {
    void changePhone(String phone, String code, String oldPhone, String action, BasePresenterImpl presenter);

    void accountCancellation(BasePresenterImpl presenter);
}

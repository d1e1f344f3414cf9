/*
 * Account actions requested by a view; each takes the view that should receive the answer, not a
 * presenter.
 */
package com.plugin.sdk.persenter;

import com.plugin.sdk.view.AccountInformationView;

public interface AccountInformationPresenter {
    void loadChangePhone(String phone, String code, String oldPhone, String action, AccountInformationView accountInformationView);

    void loadAccountCancellation(AccountInformationView accountInformationView);
}

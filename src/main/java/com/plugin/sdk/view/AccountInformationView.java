/*
 * Callback interface for account results, with empty default methods so an implementer overrides
 * only the ones it handles.
 */
package com.plugin.sdk.view;

import com.fenmevel.core.model.UserBean;
import com.plugin.sdk.base.BaseView;

/**
 * 账户信息相关接口
 */
public interface AccountInformationView extends BaseView {

    default void addChangePhone(UserBean userBean) {

    }

    default void addAccountCancellation() {

    }


}

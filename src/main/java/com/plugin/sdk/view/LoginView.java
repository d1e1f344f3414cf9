/*
 * Callback interface for login results, with empty defaults so a view overrides only the callbacks
 * it needs.
 */
package com.plugin.sdk.view;

import com.fenmevel.core.model.UserBean;
import com.plugin.sdk.base.BaseView;

public interface LoginView extends BaseView {

    default void addChannelLogin(UserBean userBean) {

    }

    default void addTokenLogin(UserBean userBean) {

    }
}

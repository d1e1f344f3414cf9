/*
 * Holds the SDK's shared state in one process-wide instance: the package detail set by init, the
 * signed-in user set by login and cleared by logout, and the last role data the game submitted.
 * Getters return null until the matching setter runs, and nothing here survives a process restart.
 */
package com.fenmevel.core;

import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.UserBean;

/**
 * The SDK's state: the package detail, the signed-in user and the role data.
 */
public class YLManager {
    private static final YLManager instance = new YLManager();
    private PackageDetailBean packageDetailBean;
    private UserBean userBean;
    private YLUserExtraData ylUserExtraData;

    public static YLManager getInstance() {
        return instance;
    }

    public PackageDetailBean getPackageDetailBean() {
        return packageDetailBean;
    }

    public void setPackageDetailBean(PackageDetailBean packageDetailBean) {
        this.packageDetailBean = packageDetailBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public YLUserExtraData getYLUserExtraData() {
        return ylUserExtraData;
    }

    public void setYLUserExtraData(YLUserExtraData ylUserExtraData) {
        this.ylUserExtraData = ylUserExtraData;
    }
}

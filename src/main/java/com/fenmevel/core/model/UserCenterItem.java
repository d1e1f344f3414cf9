/*
 * Holds a title and an icon value for one user-center menu entry.
 */
package com.fenmevel.core.model;

/**
 * 个人中心菜单实体
 */

public class UserCenterItem {

	public String mTitle;

	public int mIcon;

	public UserCenterItem(String title, int icon) {
		mTitle = title;
		mIcon = icon;
	}


}

package com.fenmevel.core.model;

import java.io.Serializable;

/**
 * A signed-in account as the server answers it; isnew is 1 on the account's first sign-in.
 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uid;
    private String token;
    private String sign;
    private int isnew;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public int getIsnew() {
        return isnew;
    }
}

package com.fenmevel.core;

/**
 * A login result: code 0 with the user's id and sign, any other code a failure.
 */
public class YLToken {
    private final int code;
    private final String userID;
    private final String sign;

    public YLToken(int code, String userID, String sign) {
        this.code = code;
        this.userID = userID;
        this.sign = sign;
    }

    public int getCode() {
        return code;
    }

    public String getUserID() {
        return userID;
    }

    public String getSign() {
        return sign;
    }
}

package com.fenmevel.core;

/**
 * An order as the game asks for it; money in fen. Sent to the server field by field.
 */
public class YLPayParams {
    public String attach;
    public String cburl;
    public int money;
    public String sid;
    public String servername;
    public String roleid;
    public String rolename;
    public String roleLevel;
    public String productid;
    public String productdesc;
    public String productname;
    public String vip;
    public int istest;
}

/*
 * Plain public fields for one purchase: order id, price in fen, server, role and product details,
 * and a JSON extension that starts empty.
 */
package com.fast.mixsdk.model.pay;

import org.json.JSONObject;

/**
 * What the game pays for; price in fen.
 */
public class FastPayParams {
    public String orderID;
    public JSONObject extension = new JSONObject();
    public int price;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String productId;
    public String productDesc;
    public String productName;
    public String vip;
}

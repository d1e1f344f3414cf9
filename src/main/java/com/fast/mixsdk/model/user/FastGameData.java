/*
 * Plain public fields for a role's data, with a toString for logging that lists every field except
 * createRoleTime; no value is checked.
 */
package com.fast.mixsdk.model.user;

/**
 * The game's role data.
 */
public class FastGameData {
    public int dataType;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String createRoleTime;
    public String serverId;
    public String serverName;

    @Override
    public String toString() {
        return "FastGameData{dataType=" + dataType + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName + "}";
    }
}

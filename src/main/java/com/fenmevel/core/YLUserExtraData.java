/*
 * Holds the role data the game submits, with accessors per field; YLAPI.submitExtendData turns
 * every field except gender into a string for the role report.
 */
package com.fenmevel.core;

/**
 * The game's role data.
 */
public class YLUserExtraData {
    /**
     * Sent in the role report as data_type, and also as a string to the channel's submitExtraData.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * Kept as an int here, but reported as its decimal string.
     */
    private int roleLevel;
    /**
     * Reported as the decimal string of this long, unchanged.
     */
    private long roleCreateTime;
    private String serverID;
    private String serverName;
    /**
     * Gender has no setter, so on objects filled through these setters it reads 0, and the role
     * report leaves it out.
     */
    private int gender;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getGender() {
        return gender;
    }
}

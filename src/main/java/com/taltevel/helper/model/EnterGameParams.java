/*
 * Carries the role that enters the game. The nine values every game has come through the
 * constructor, while the five optional ones stay null until their setters are called. Getters and
 * toString are the only readers here.
 */
package com.taltevel.helper.model;

/**
 * The role that enters the game. Union, balance, career, gender and faction are set apart, since
 * not every game has them.
 */
public class EnterGameParams {
    private String userId;
    private String channelUserId;
    private String serverId;
    /**
     * PluginInterfaceTest expects an empty value here to leave the earlier server name in place.
     * Entering with "" after creating on "Server 1" still reports "Server 1" to the platform.
     */
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * This level reaches ChannelSdk.reportRole through User.roleLevel. The test expects a level of
     * 5 to show up as the last field of the role report.
     */
    private int roleLevel;
    /**
     * PluginInterfaceTest expects this value in User.roleVip, and expects a later update carrying
     * 0 to leave it there.
     */
    private int vipLevel;
    private long createRoleTime;
    private String roleUnion;
    private String roleBalance;
    /**
     * The test expects this career in User.roleCareer, kept apart from the career given at role
     * creation.
     */
    private String roleCareer;
    private String roleGender;
    private String roleFaction;

    /**
     * The optional fields are not parameters here, so a caller that never calls their setters
     * leaves them null.
     */
    public EnterGameParams(String userId, String channelUserId, String serverId, String serverName, String roleId,
                           String roleName, int roleLevel, int vipLevel, long createRoleTime) {
        this.userId = userId;
        this.channelUserId = channelUserId;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
        this.createRoleTime = createRoleTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getCreateRoleTime() {
        return createRoleTime;
    }

    public String getRoleUnion() {
        return roleUnion;
    }

    public void setRoleUnion(String roleUnion) {
        this.roleUnion = roleUnion;
    }

    public String getRoleBalance() {
        return roleBalance;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public String getRoleCareer() {
        return roleCareer;
    }

    public void setRoleCareer(String roleCareer) {
        this.roleCareer = roleCareer;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getRoleFaction() {
        return roleFaction;
    }

    public void setRoleFaction(String roleFaction) {
        this.roleFaction = roleFaction;
    }

    @Override
    public String toString() {
        // Prints unset optional fields as "null", so a log line shows which setters were never
        // called.
        return "EnterGameParams [userId=" + userId + ", channelUserId=" + channelUserId + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", vipLevel=" + vipLevel + ", createRoleTime=" + createRoleTime
                + ", roleUnion=" + roleUnion + ", roleBalance=" + roleBalance + ", roleCareer=" + roleCareer + ", roleGender=" + roleGender + ", roleFaction=" + roleFaction + "]";
    }
}

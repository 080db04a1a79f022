/*
 * Holds a newly created role. The constructor sets all eight fields, and nothing after it changes
 * them; getters and toString only read them back.
 */
package com.taltevel.helper.model;

/**
 * The role that the player has just created.
 */
public class CreateRoleParams {
    private String userId;
    private String channelUserId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * PluginInterfaceTest expects this value to end up in User.roleProfession, not in
     * User.roleCareer.
     */
    private String roleCareer;
    /**
     * A plain long that is passed through unchanged; this class sets no unit or range for it.
     */
    private long createRoleTime;

    public CreateRoleParams(String userId, String channelUserId, String serverId, String serverName, String roleId,
                            String roleName, String roleCareer, long createRoleTime) {
        this.userId = userId;
        this.channelUserId = channelUserId;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleCareer = roleCareer;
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

    public String getRoleCareer() {
        return roleCareer;
    }

    public long getCreateRoleTime() {
        return createRoleTime;
    }

    @Override
    public String toString() {
        // Prints every field, including nulls as "null", so log lines show exactly what the game
        // passed in.
        return "CreateRoleParams [userId=" + userId + ", channelUserId=" + channelUserId + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleCareer=" + roleCareer + ", createRoleTime=" + createRoleTime + "]";
    }
}

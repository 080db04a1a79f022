/*
 * Carries a role's state after a level-up. All six values come through the constructor and are
 * only read back.
 */
package com.taltevel.helper.model;

/**
 * The role's new state after a level-up.
 */
public class RoleUpdateParams {
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private String roleUnion;
    private String roleBalance;

    /**
     * PluginInterfaceTest expects empty strings and a zero VIP level here to keep the earlier User
     * values, while 6 and "guild" replace them.
     */
    public RoleUpdateParams(String roleId, String roleName, int roleLevel, int vipLevel, String roleUnion, String roleBalance) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
        this.roleUnion = roleUnion;
        this.roleBalance = roleBalance;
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

    public String getRoleUnion() {
        return roleUnion;
    }

    public String getRoleBalance() {
        return roleBalance;
    }

    @Override
    public String toString() {
        return "RoleUpdateParams [roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", vipLevel=" + vipLevel
                + ", roleUnion=" + roleUnion + ", roleBalance=" + roleBalance + "]";
    }
}

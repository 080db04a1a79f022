/*
 * Static fields shared across the whole process hold the current player and role.
 * PlatformState.enterGame reports the server and role from them.
 */
package com.taltevel.helper.utils;

/**
 * The signed-in player and role, filled by BaseInterface from the game's params.
 */
public class User {
    public static String userId;
    public static String channelUserId;
    public static String serverId;
    public static String serverName;
    public static String roleId;
    public static String roleName;
    public static int roleLevel;
    public static int roleVip;
    /**
     * Takes the career given at role creation, while roleCareer takes the one from entering the
     * game.
     */
    public static String roleProfession;
    public static String roleCareer;
    public static String roleUnion;
    public static String roleBalance;
    public static String roleGender;
    public static String roleFaction;
    public static long createRoleTime;
}

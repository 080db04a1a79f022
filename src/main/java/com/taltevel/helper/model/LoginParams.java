package com.taltevel.helper.model;

/**
 * Which platform the player signs in with.
 */
public class LoginParams {

    public enum LoginType {
        WX, QQ
    }

    private LoginType loginType;

    public LoginParams(LoginType loginType) {
        this.loginType = loginType;
    }

    public LoginType getLoginType() {
        return loginType;
    }
}

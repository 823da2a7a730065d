// Stand-in for the Hykb sign-in SDK's user: the local test user's id, nick, account type and token.
package com.m3839.sdk.login.bean;

public class HykbUser {

    private final String userId;
    private final String nick;
    private final String type;
    private final String accessToken;

    public HykbUser(String userId, String nick, String type, String accessToken) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getType() {
        return type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "HykbUser{userId=" + userId + ", nick=" + nick + ", type=" + type + "}";
    }
}

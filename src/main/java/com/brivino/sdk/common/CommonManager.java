/*
 * Process-wide singleton holding three strings behind plain getters and setters, with no
 * synchronisation. Each getter returns null until its setter has run, and a later set replaces the
 * earlier value.
 */
package com.brivino.sdk.common;

/**
 * 客服模块的公共数据：渠道、密钥和用户ID，由客服入口写入，供网页接口读取
 */
public class CommonManager {

    private static final CommonManager INSTANCE = new CommonManager();

    private String channel;
    private String secret;
    private String userId;

    public static CommonManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

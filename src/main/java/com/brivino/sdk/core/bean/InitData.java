package com.brivino.sdk.core.bean;

import org.json.JSONObject;

/**
 * 初始化数据
 */
public class InitData {

    public GameData game;

    public PlatformData platform;

    /**
     * Both parts are always created; a missing part leaves its fields unset.
     */
    public void parse(JSONObject data) {
        game = new GameData();
        game.parse(data.optJSONObject("game"));
        platform = new PlatformData();
        platform.parse(data.optJSONObject("platform"));
    }
}

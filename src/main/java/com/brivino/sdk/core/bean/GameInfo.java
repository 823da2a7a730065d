/*
 * Reads gameName from JSON; a missing key gives an empty string, not null.
 */
package com.brivino.sdk.core.bean;

import org.json.JSONObject;

public class GameInfo {

    private String gameName;

    public void parse(JSONObject json) {
        this.gameName = json.optString("gameName");
    }

    public String getGameName() {
        return this.gameName;
    }
}

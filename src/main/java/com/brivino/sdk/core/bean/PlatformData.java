/*
 * Keeps the platform dataJson object from the init answer; a null input leaves it null.
 */
package com.brivino.sdk.core.bean;

import org.json.JSONObject;

public class PlatformData {

    /**
     * 激活码、礼包码等平台配置
     */
    public JSONObject dataJson;

    public void parse(JSONObject data) {
        if (data == null) {
            return;
        }
        dataJson = data.optJSONObject("dataJson");
    }
}

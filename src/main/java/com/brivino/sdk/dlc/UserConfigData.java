/*
 * Holds the reply's data object; effectTime, flag, seconds and time build the signed query, and
 * sign must equal that query's HMAC.
 */
package com.brivino.sdk.dlc;

import org.json.JSONObject;

public final class UserConfigData {
    
    public int flag;

    public long time;

    public String effectTime;

    public long seconds;

    public String sign;

    public void fromJson(JSONObject object) {
        // A missing data object leaves numbers at 0 and strings at null; missing keys instead give
        // 0 or an empty string through the opt methods.
        if (object == null) return;

        try {
            flag = object.optInt("flag");
            time = object.optLong("time");
            effectTime = object.optString("effectTime");
            seconds = object.optLong("seconds");
            sign = object.optString("sign");
        } catch (Exception ignored) {}
    }

    @Override
    public String toString() {
        return "DLCUserConfig{" +
                "flag=" + flag +
                ", time=" + time +
                ", effectTime='" + effectTime + '\'' +
                ", seconds=" + seconds +
                ", sign='" + sign + '\'' +
                '}';
    }
}

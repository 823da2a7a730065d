// Stand-in for the Hykb auxiliary SDK's gift-code screen texts, read from the stand-ins' data file.
package com.m3839.sdk.auxs.data;

import org.json.JSONObject;

public class HykbGiftUiInfo {

    private final JSONObject info;

    public HykbGiftUiInfo(JSONObject info) {
        this.info = info;
    }

    public String getGiftTitle() {
        return info.optString("title");
    }

    public String getGiftLink() {
        return info.optString("link");
    }

    public String getGiftKbLink() {
        return info.optString("kbLink");
    }

    public String getGiftLinkTitle() {
        return info.optString("linkTitle");
    }

    public int getGiftLinkStatus() {
        return info.optInt("linkStatus");
    }
}

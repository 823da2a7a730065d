/*
 * Parses the popup section of an update reply: the popup type, its text, and the optional left and
 * right buttons. Missing keys fall back to optInt's 0 and optString's empty string. An absent
 * button object leaves that button null.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.util.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpdateInfo {
    public int popType;
    public String popContent;
    public PopLeftButton btnLeft;
    public PopRightButton btnRight;

    public final void parse(JSONObject data) {
        // popType 2 later makes cancel report the close code instead of the exit code; a missing
        // key gives 0, which takes the exit path.
        this.popType = data.optInt("popType");
        this.popContent = data.optString("popContent");
        JSONArray popLinkArray = data.optJSONArray("popLink");
        ArrayList popLinkList = new ArrayList();
        PopLink currentPopLink;
        // Without a popLink array the loop is skipped and the list stays empty.
        if (popLinkArray != null) {
            int linkLength = popLinkArray.length();
            LogUtils.i("parseDlcConfig", "len:" + linkLength);
            for(int i = 0; i < linkLength; ++i) {
                JSONObject popObj = popLinkArray.optJSONObject(i);
                currentPopLink = new PopLink();
                popObj.optString("appLink");
                popObj.optString("pageLink");
                popLinkList.add(currentPopLink);
            }
        }

        JSONObject btnLeftObj = data.optJSONObject("btnLeft");
        PopLeftButton currentBtnLeft;
        // A button is created only when its object is present, so readers such as UpdateDialog and
        // UpdateLinkClickListener null-check it.
        if (btnLeftObj != null) {
            currentBtnLeft = new PopLeftButton();
            currentBtnLeft.desc = btnLeftObj.optString("desc");
        } else {
            currentBtnLeft = null;
        }

        this.btnLeft = currentBtnLeft;
        JSONObject btnRightObj = data.optJSONObject("btnRight");
        PopRightButton currentBtnRight;
        if (btnRightObj != null) {
            currentBtnRight = new PopRightButton();
            currentBtnRight.desc = btnRightObj.optString("desc");
            btnRightObj.optString("appLink");
            // pageLink is later opened by the confirm handler, but only if it is a valid http URL.
            currentBtnRight.pageLink = btnRightObj.optString("pageLink");
        } else {
            currentBtnRight = null;
        }

        this.btnRight = currentBtnRight;
    }
}

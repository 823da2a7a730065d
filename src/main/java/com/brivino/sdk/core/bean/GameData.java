/*
 * Parses a game configuration JSON object into a GameInfo, a billboard domain string and a list of
 * DLCConfigData entries. parse never passes an exception out: a failure is swallowed, keeping
 * whatever fields were already set.
 */
package com.brivino.sdk.core.bean;

import com.brivino.sdk.core.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameData {

    public GameInfo gameInfo;
    public List<DLCConfigData> dlcConfigDataList;
    /**
     * 排行榜 相关链接
     */
    public String billboardDomain;

    /**
     * parser 解析数据
     */
    public void parse(JSONObject data) {

        // gameInfo is replaced first, so even null data leaves a fresh empty GameInfo rather than
        // a null or stale one. In that case billboardDomain and dlcConfigDataList keep their
        // previous values.
        try {
            gameInfo = new GameInfo();
            if (data == null) {
                return;
            }
            // A missing "gameInfo" leaves the GameInfo empty; domain and dlcConfig are still read.
            JSONObject gameInfoData = data.optJSONObject("gameInfo");
            if (gameInfoData != null) {
                gameInfo.parse(gameInfoData);
            }

            billboardDomain = data.optString("domain");

            // If parsing reaches this line, a missing or non-array "dlcConfig" gives an empty
            // list, not null.
            dlcConfigDataList = parseDlcConfig(data.optJSONArray("dlcConfig"));
        } catch (Exception e) {
        }
    }

    private List<DLCConfigData> parseDlcConfig(JSONArray itemArray) {
        List<DLCConfigData> dlcDatas = new ArrayList<>();
        if (itemArray != null) {
            int len = itemArray.length();
            LogUtils.i("parseDlcConfig", "len:" + len);
            for (int index = 0; index < len; index++) {
                JSONObject object = itemArray.optJSONObject(index);
                DLCConfigData dlcConfigData = new DLCConfigData();
                // A non-object entry yields null here and is skipped.
                if (object == null) {
                    continue;
                }
                dlcConfigData.parse(object);
                dlcDatas.add(dlcConfigData);
            }
        }
        return dlcDatas;
    }
}

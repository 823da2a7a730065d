/*
 * Turns a response's data object into a list of code strings taken from its "list" array and
 * stores it in codes.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.util.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼包码记录数据解析器
 */

public final class GiftCodeRecordParser {

    public ArrayList codes;

    public void parse(JSONObject data) {
        ArrayList codeList = new ArrayList();
        // Null data or a missing list both leave codes as an empty list, never null, once parse
        // has run.
        if (data == null) {
            codes = codeList;
            return;
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            int len = list.length();
            LogUtils.i("parseCode", "len:" + len);
            for (int i = 0; i < len; i++) {
                // optString gives the text form of non-string entries, for example the number 123
                // becomes "123".
                String code = list.optString(i);
                codeList.add(code);
            }
        }
        codes = codeList;
    }

}

package com.brivino.sdk.core.mvp.model;

import com.brivino.sdk.core.GtsCore;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口公共请求头
 */
public class CommonApiHelper {

    /**
     * SDK version always; the channel once init has set the options.
     */
    public static Map getCommonHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("sdkVersion", "1.0.3.1");
        if (GtsCore.options != null && GtsCore.options.getChannel() != null) {
            header.put("channel", GtsCore.options.getChannel());
        }
        return header;
    }
}

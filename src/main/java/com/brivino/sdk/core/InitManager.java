/*
 * Holds the game's init data fetched from the GTS server. requestInitData sends a GET to
 * /game/init with the gameId as its only parameter and the common headers. It then parses the
 * answer in stages: first the envelope code and msg, then the data object. A parse error, a
 * non-success code or a missing data object goes to the listener as a failure and leaves the held
 * data as it was, so getInitData keeps returning the last good value or null.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.bean.BaseBean;
import com.brivino.sdk.core.bean.InitData;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.http.loader.HttpLoader;
import com.brivino.sdk.core.listener.GtsInitListener;
import com.brivino.sdk.core.mvp.model.CommonApiHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 初始化数据管理，持有服务器下发的游戏初始化数据
 */
public class InitManager {

    private InitData initData;

    /**
     * Package-private, so outside code goes through getInstance; InitManagerHolder creates the
     * shared instance.
     */
    InitManager() {
    }

    /**
     * The one instance, held by InitManagerHolder.
     */
    public static InitManager getInstance() {
        return InitManagerHolder.initManager;
    }

    /**
     * Null until an init request has succeeded.
     */
    public InitData getInitData() {
        return initData;
    }

    /**
     * Asks the GTS server for the game's init data. Only an answer with code 1000 and a data
     * object replaces the held data; the listener runs on the main thread.
     */
    void requestInitData(String gameId, final GtsInitListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        // The host comes from the shared ApiConfig, and HttpLoader appends the path to it.
        new HttpLoader(GlobalManager.getInstance().getApiConfig().apiGtsHost()).requestGet("/game/init", params,
                CommonApiHelper.getCommonHeader(), new SimpleHttpRequestListener() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onFailed(code, msg);
                    }

                    @Override
                    public void onResult(String body) {
                        BaseBean<Void> bean = new BaseBean<>();
                        JSONObject data;
                        try {
                            JSONObject root = new JSONObject(body);
                            bean.parse(root);
                            data = root.optJSONObject("data");
                        } catch (Exception e) {
                            // Invalid JSON ends here with the JSON error code, before the business
                            // code is looked at.
                            listener.onFailed(CommonConstant.GTS_CODE_HTTP_OK_JSON, "数据解析异常");
                            return;
                        }
                        // A business failure passes the server's own code and msg on. For example,
                        // a body with no code field gives code 0.
                        if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
                            listener.onFailed(bean.getCode(), bean.getMsg());
                            return;
                        }
                        if (data == null) {
                            listener.onFailed(CommonConstant.GTS_CODE_HTTP_OK_JSON, "数据解析异常");
                            return;
                        }
                        // Parsed into a fresh object first, then assigned in one step before
                        // onSucceed, so GtsCore's success path finds the new data in place.
                        InitData parsed = new InitData();
                        parsed.parse(data);
                        initData = parsed;
                        listener.onSucceed();
                    }
                });
    }
}

package com.brivino.sdk.core.bean;

import org.json.JSONObject;

/**
 * 接口返回的外层数据：code、msg，data由调用方自行解析后放入
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    /**
     * Reads the envelope only. A missing code gives 0, which is not the success code 1000.
     */
    public void parse(JSONObject json) {
        this.code = json.optInt("code");
        this.msg = json.optString("msg");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

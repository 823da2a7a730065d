package com.lanvelor.fnsdk.lib.sdk;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import org.json.JSONObject;

/**
 * String entries and object entries kept apart (keys(), objKeys()). In JSON, nested FNParam and
 * SsjjFNParams objects become nested JSON objects and other objects are left out; parsing gives
 * nested objects back as SsjjFNParams.
 */
public class FNParam {

    private final SsjjFNParams mData = new SsjjFNParams();

    public FNParam() {
    }

    public FNParam(String json) {
        mData.fromJson(json);
    }

    public void put(String key, String value) {
        mData.put(key, value);
    }

    public void putObj(String key, Object value) {
        mData.putObj(key, value);
    }

    public String get(String key) {
        return mData.get(key);
    }

    /**
     * A missing key, or a value that does not convert to the default's type, gives the default.
     */
    public <T> T get(String key, T def) {
        return mData.get(key, def);
    }

    public Object getObj(String key) {
        return mData.getObj(key);
    }

    public Iterable<String> keys() {
        return mData.keys();
    }

    public Iterable<String> objKeys() {
        return mData.objKeys();
    }

    public void clear() {
        mData.clear();
    }

    public JSONObject toJsonObject() {
        JSONObject json = mData.toJsonObject();
        for (String key : mData.objKeys()) {
            Object value = mData.getObj(key);
            if (value instanceof FNParam) {
                try {
                    json.put(key, ((FNParam) value).toJsonObject());
                } catch (Exception e) {
                    LogUtil.exceptionLog(e);
                }
            }
        }
        return json;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}

package com.lanvelor.fnsdk.core;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String entries and object entries are kept apart: keys() lists the strings, objKeys() the
 * objects, and one key may be in both. In JSON, nested SsjjFNParams objects become nested JSON
 * objects; other objects are left out.
 */
public class SsjjFNParams {

    private final Map<String, String> mStrs = new LinkedHashMap<>();
    private final Map<String, Object> mObjs = new LinkedHashMap<>();

    public void put(String key, String value) {
        mStrs.put(key, value);
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public void putObj(String key, Object value) {
        mObjs.put(key, value);
    }

    public String get(String key) {
        return mStrs.get(key);
    }

    /**
     * A missing key, or a value that does not convert to the default's type, gives the default.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        String val = mStrs.get(key);
        if (val == null) {
            return def;
        }
        try {
            if (def == null || def instanceof String) {
                return (T) val;
            } else if (def instanceof Integer) {
                return (T) Integer.valueOf(val.trim());
            } else if (def instanceof Long) {
                return (T) Long.valueOf(val.trim());
            } else if (def instanceof Float) {
                return (T) Float.valueOf(val.trim());
            } else if (def instanceof Double) {
                return (T) Double.valueOf(val.trim());
            } else if (def instanceof Boolean) {
                return (T) (Boolean) ("true".equalsIgnoreCase(val.trim()) || "1".equals(val.trim()));
            }
        } catch (NumberFormatException e) {
            LogUtil.i("param " + key + "=" + val + ": " + e.getMessage());
        }
        return def;
    }

    public Object getObj(String key) {
        return mObjs.get(key);
    }

    public void clear() {
        mStrs.clear();
        mObjs.clear();
    }

    public Iterable<String> keys() {
        return mStrs.keySet();
    }

    public Iterable<String> objKeys() {
        return mObjs.keySet();
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : mStrs.entrySet()) {
                json.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : e.getValue());
            }
            for (Map.Entry<String, Object> e : mObjs.entrySet()) {
                if (e.getValue() instanceof SsjjFNParams) {
                    json.put(e.getKey(), ((SsjjFNParams) e.getValue()).toJsonObject());
                }
            }
        } catch (Exception e) {
            LogUtil.exceptionLog(e);
        }
        return json;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    /**
     * Adds the entries of a toJson() string to this instance; nested objects come back as nested
     * SsjjFNParams. Text that is not a JSON object is logged and ignored.
     */
    public void fromJson(String json) {
        try {
            fromJsonObject(new JSONObject(json));
        } catch (Exception e) {
            LogUtil.i("fromJson " + json + ": " + e.getMessage());
        }
    }

    private void fromJsonObject(JSONObject json) {
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                SsjjFNParams nested = new SsjjFNParams();
                nested.fromJsonObject((JSONObject) value);
                putObj(key, nested);
            } else {
                put(key, value == JSONObject.NULL ? null : String.valueOf(value));
            }
        }
    }

    @Override
    public String toString() {
        return toJson();
    }
}

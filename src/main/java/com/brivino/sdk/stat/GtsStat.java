/*
 * Static entry points for the statistics module. Builders package a reserved event name and a
 * property map into a GtsEventInfo, and other methods pass calls through to the mobile analytics
 * SDK or set fields on the shared AnalyticsManager held by StatManagerHolder. The maps built here
 * use the keys and boxed types that AnalyticsManager.trackEvent casts to for $Purchase and
 * $Recharge: String currency, Float money, Integer number and Boolean success.
 */
package com.brivino.sdk.stat;

import cn.m4399.analy.api.MobileAnalytics;

import com.brivino.sdk.stat.bean.GtsEventInfo;

import java.util.HashMap;

public class GtsStat {

    /**
     * Adds entries to the manager's shared common-property map, overwriting any existing entry
     * with the same key. A null argument makes putAll throw.
     */
    public static void configCommonProperty(HashMap<String, Object> properties) {
        StatManagerHolder.manager.commonProperties.putAll(properties);
    }

    public static String getBasicInfo() {
        return MobileAnalytics.getBasicInfo();
    }

    public static String getThroughData() {
        return MobileAnalytics.getThroughData();
    }

    public static void setUid(String uid) {
        MobileAnalytics.setUid(uid);
    }

    /**
     * Takes effect only if called before the manager's first successful initialization, because
     * the vid is read only at that point.
     */
    public static void setVid(String vid) {
        StatManagerHolder.manager.vid = vid;
    }

    /**
     * The $BindAccount, $Login and $Register builders use the same two keys, method and success,
     * with success autoboxed to Boolean.
     */
    public static GtsEventInfo bindAccountEvent(String method, boolean success) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", method);
        map.put("success", success);
        eventInfo.setMap(map);
        eventInfo.setName("$BindAccount");
        return eventInfo;
    }

    public static GtsEventInfo createRoleEvent(String role) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", role);
        eventInfo.setMap(map);
        eventInfo.setName("$CreateRole");
        return eventInfo;
    }

    /**
     * For a custom name, trackEvent forwards only values that are boxed primitives or Strings. Any
     * other value types in this map are not reported.
     */
    public static GtsEventInfo event(String name, HashMap<String, Object> map) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        eventInfo.setMap(map);
        eventInfo.setName(name);
        return eventInfo;
    }

    public static GtsEventInfo loginEvent(String method, boolean success) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", method);
        map.put("success", success);
        eventInfo.setMap(map);
        eventInfo.setName("$Login");
        return eventInfo;
    }

    /**
     * Money is autoboxed to Float and number to Integer, the exact types trackEvent casts to.
     * Currency is fixed to CNY.
     */
    public static GtsEventInfo purchaseEvent(String goodsId, String goodsName, String goodsType,
            float money, int number, boolean success) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("currency", "CNY");
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("goods_type", goodsType);
        map.put("money", money);
        map.put("number", number);
        map.put("success", success);
        eventInfo.setMap(map);
        eventInfo.setName("$Purchase");
        return eventInfo;
    }

    public static GtsEventInfo questFinishEvent(String desc, String eventId, String eventName,
            String eventType, int number, boolean success) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        map.put("event_id", eventId);
        map.put("event_name", eventName);
        map.put("event_type", eventType);
        map.put("number", number);
        map.put("success", success);
        eventInfo.setMap(map);
        eventInfo.setName("$QuestFinish");
        return eventInfo;
    }

    /**
     * Currency is fixed to CNY. Of the three entries, only currency and money feed the recharge
     * event itself.
     */
    public static GtsEventInfo rechargeEvent(float money, String goodsName) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("currency", "CNY");
        map.put("money", money);
        map.put("goods_name", goodsName);
        eventInfo.setMap(map);
        eventInfo.setName("$Recharge");
        return eventInfo;
    }

    public static GtsEventInfo registerEvent(String method, boolean success) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", method);
        map.put("success", success);
        eventInfo.setMap(map);
        eventInfo.setName("$Register");
        return eventInfo;
    }

    /**
     * Uses an empty name and an empty map. If this reaches AnalyticsManager.trackEvent, the
     * one-time SDK setup still runs, but the empty name is then dropped.
     */
    public static GtsEventInfo startEvent() {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        eventInfo.setMap(map);
        eventInfo.setName("");
        return eventInfo;
    }

    /**
     * The level is autoboxed to Integer, which trackEvent forwards as an int property.
     */
    public static GtsEventInfo updateLevelEvent(int level) {
        GtsEventInfo eventInfo = new GtsEventInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("level", level);
        eventInfo.setMap(map);
        eventInfo.setName("$UpdateLevel");
        return eventInfo;
    }
}

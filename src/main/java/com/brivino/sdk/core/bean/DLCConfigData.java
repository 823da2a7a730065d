/*
 * Holds one dlcConfig entry as six string fields, filled by parse and read through the getters.
 */
package com.brivino.sdk.core.bean;

import org.json.JSONObject;

public class DLCConfigData {
    private String skuId;
    private String name;
    private String money;
    private String discountMoney;
    private String endTime;
    private String startTime;

    /**
     * optString returns an empty string for a missing key, so no field is null after parse.
     * Numbers are kept as text, so {"money":6} gives "6". Calling parse again overwrites all six
     * fields.
     */
    public void parse(JSONObject json) {
        this.skuId = json.optString("skuId");
        this.name = json.optString("name");
        this.money = json.optString("money");
        this.discountMoney = json.optString("discountMoney");
        this.startTime = json.optString("startTime");
        this.endTime = json.optString("endTime");
    }

    public String getSkuId() {
        return this.skuId;
    }

    public String getName() {
        return this.name;
    }

    public String getMoney() {
        return this.money;
    }

    public String getDiscountMoney() {
        return this.discountMoney;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }
}

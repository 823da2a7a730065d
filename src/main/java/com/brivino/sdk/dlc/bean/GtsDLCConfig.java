/*
 * Holds one DLC product offer as strings: SKU id, name, price, discounted price, and promotion
 * start and end times. These are copied from a core DLCConfigData and exposed only through
 * getters. Every field stays null until convert is called with a non-null source.
 */
package com.brivino.sdk.dlc.bean;

import com.brivino.sdk.core.bean.DLCConfigData;

public class GtsDLCConfig {

    /**
     * 商品ID
     */
    private String skuId;

    /**
     * 名称
     */
    private String name;

    /**
     * 金额
     */
    private String money;

    /**
     * 打折金额
     */
    private String discountMoney;

    /**
     * 活动开始时间
     */
    private String startTime;

    /**
     * 活动结束时间
     */
    private String endTime;

    /**
     * Overwrites all six fields from the given data. A null argument is ignored, so the instance
     * keeps whatever values it already had.
     */
    public void convert(DLCConfigData configData){
        if (configData != null){
            skuId = configData.getSkuId();
            name = configData.getName();
            money = configData.getMoney();
            discountMoney = configData.getDiscountMoney();
            startTime = configData.getStartTime();
            endTime = configData.getEndTime();
        }
    }
    /**
     * 获取折扣金额
     */
    public String getDiscountMoney() {
        return discountMoney;
    }
    /**
     * 获取活动结束时间
     */
    public String getEndTime() {
        return endTime;
    }
    /**
     * 获取金额
     */
    public String getMoney() {
        return money;
    }
    /**
     * 获取商品名称
     */
    public String getName() {
        return name;
    }
    /**
     * 获取商品sku
     */
    public String getSkuId() {
        return skuId;
    }
    /**
     * 获取活动开始时间
     */
    public String getStartTime() {
        return startTime;
    }
}

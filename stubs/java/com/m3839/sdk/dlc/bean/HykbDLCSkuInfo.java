// Stand-in for the Hykb DLC SDK's SKU: id, price and line price.
package com.m3839.sdk.dlc.bean;

public class HykbDLCSkuInfo {

    private final int skuId;
    private final int price;
    private final int linePrice;

    public HykbDLCSkuInfo(int skuId, int price, int linePrice) {
        this.skuId = skuId;
        this.price = price;
        this.linePrice = linePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getPrice() {
        return price;
    }

    public int getLinePrice() {
        return linePrice;
    }
}

/*
 * Plain holder for an order's uid, price, product name, server id and callback data; the second
 * constructor copies all five fields from another product.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {

    public String uid;
    public String price;
    public String productName;
    public String serverId;
    public String callbackInfo;

    public SsjjFNProduct() {
    }

    public SsjjFNProduct(SsjjFNProduct other) {
        uid = other.uid;
        price = other.price;
        productName = other.productName;
        serverId = other.serverId;
        callbackInfo = other.callbackInfo;
    }
}

// Stand-in for the Hykb billing SDK's order: order id, money, goods name, extra data and server.
package com.m3839.sdk.pay.bean;

public class HykbPayInfo {

    public String cpOrderId;
    public String money;
    public String goodsName;
    public String ext;
    public int server;

    @Override
    public String toString() {
        return "HykbPayInfo{cpOrderId=" + cpOrderId + ", money=" + money + ", goodsName=" + goodsName
                + ", ext=" + ext + ", server=" + server + "}";
    }
}

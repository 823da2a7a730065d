/*
 * Gift-code counterpart of GtsActivationInfo, with the same five immutable fields and the same
 * constructor argument order, which differs from CodeConfig's field order.
 */
package com.brivino.sdk.code.bean;

/**
 * 弹窗配置信息
 */
public class GtsGiftInfo {
    public final String popContent;
    public final String btnLink;
    public final String btnKb;
    public final String btnContent;
    public final int btnState;

    public GtsGiftInfo(String popContent, String btnLink, String btnKb, String btnContent, int btnState) {
        this.popContent = popContent;
        this.btnLink = btnLink;
        this.btnKb = btnKb;
        this.btnContent = btnContent;
        this.btnState = btnState;
    }
}

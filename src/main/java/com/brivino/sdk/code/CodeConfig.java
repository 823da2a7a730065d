/*
 * Plain mutable holder; CodeModel keeps one for activation codes and one for gift codes.
 */
package com.brivino.sdk.code;

/**
 * 激活码或礼包码弹窗的配置，来自初始化数据
 */
public final class CodeConfig {
    public String popContent;
    public int btnState;
    public String btnContent;
    public String btnLink;
    public String btnKb;
    public int state;
}

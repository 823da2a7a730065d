/*
 * Implemented by CodeDialogCallback and GiftDialogCallback, one for each kind of dialog.
 */
package com.brivino.sdk.code;

/**
 * 激活码和礼包码弹窗的点击回调
 */
public interface CodeDialogListener {
    void onCodeDialogClosed();

    void onSubmitClick(String code);

    void onLinkClick(String btnLink, String btnKb, String linkText);
}

package com.brivino.sdk.update;

/**
 * Receives update outcome codes, for example 120001 or 120002 from the dialog.
 */
public interface UpdateResultListener {
    /**
     * 拉取结果回调
     *
     * @param code 结果码
     */
    void onResult(int code);
}

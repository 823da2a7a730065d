/*
 * Receives an activation-check outcome, or a request failure with its code and message.
 */
package com.brivino.sdk.code;

/**
 * 验证设备
 */

public interface DeviceCheckCallback {
    void onCheckResult(boolean available);

    void onFailed(int errCode, String msg);
}

/*
 * Shows a toast through ToastUtils with a fixed demo marker placed before the message.
 */
package com.lanvelor.fnsdk.demo.util;

import android.content.Context;

import com.lanvelor.fnsdk.core.util.common.toast.ToastUtils;

public class DemoToastUtils {
    public static void toastMsg(Context context, String msg) {
        ToastUtils.toastMsg(context, "【demo】" + msg);
    }
}

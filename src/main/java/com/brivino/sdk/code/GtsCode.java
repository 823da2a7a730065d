/*
 * Offers the public static entry points for activation and gift codes; each call forwards to the
 * CodeManager singleton and wraps the caller's listener in an adapter class. Activation calls use
 * ActivationCodeListenerAdapter or ActivationUseListenerAdapter, gift redeem calls use
 * GiftCodeListenerAdapter, and the record query uses GiftCodeRecordListenerAdapter. Init checks,
 * argument checks and error codes are all handled in CodeManager.
 */
package com.brivino.sdk.code;

import android.app.Activity;

import com.brivino.sdk.code.bean.GtsActivationInfo;
import com.brivino.sdk.code.bean.GtsGiftInfo;
import com.brivino.sdk.code.listener.GtsActivationCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeRecordListener;

/**
 * 激活码和礼包码外部调用类
 */

public class GtsCode {

    //=================激活码==================

    /**
     * 弹窗使用激活码
     * <p>
     * 设备已激活时直接回调成功，否则弹出填写激活码弹窗
     * <p>
     * 接口，uid不能为空
     */
    public static void useActivationCodeWithDialog(Activity activity, final String uid, final GtsActivationCodeListener listener) {
        // Success on an activated device comes through the adapter stored as the manager's
        // checkCallback, so a second call replaces the first listener.
        CodeManager.getInstance().useActivationCodeWithDialog(activity, uid, new ActivationCodeListenerAdapter(listener));
    }

    /**
     * 直接使用激活码
     * <p>
     * 接口，uid和code必须不为空
     */
    public static void useActivationCode(String uid, String code, final GtsActivationCodeListener listener) {
        // Checks uid and code in CodeManager but does not require the activation config to be
        // enabled.
        CodeManager.getInstance().useActivationCode(uid, code, new ActivationUseListenerAdapter(listener));
    }

    /**
     * 校验设备的激活状态
     * <p>
     * 接口，参数不能为空
     */
    public static void checkDevice(String code, final GtsActivationCodeListener listener) {
        // A non-activated device fails with 210002 here instead of opening a dialog.
        CodeManager.getInstance().checkDevice(code, new ActivationCodeListenerAdapter(listener));
    }

    /**
     * 获取激活码信息
     */
    public static GtsActivationInfo getActivationInfo() {
        // Returns null before init; otherwise the same cached object on each call.
        return CodeManager.getInstance().getActivationInfo();
    }

    //=================礼包码==================

    /**
     * 直接兑换礼包码
     * <p>
     * 接口，uid和code不能为空
     */
    public static void useGiftCode(String uid, String code, final GtsGiftCodeListener listener) {
        CodeManager.getInstance().useGiftCode(uid, code, new GiftCodeListenerAdapter(listener));
    }

    /**
     * 查询礼包码兑换记录
     * <p>
     * 接口，uid不能为空
     */

    public static void giftCodeRecordList(String uid, final GtsGiftCodeRecordListener listener) {
        CodeManager.getInstance().giftCodeRecordList(uid, new GiftCodeRecordListenerAdapter(listener));
    }

    /**
     * 弹窗兑换礼包码
     * <p>
     * 接口，uid不能为空
     */
    public static void useGiftCodeWithDialog(Activity activity, final String uid, final GtsGiftCodeListener listener) {
        // Replaces any dialog already showing, an activation dialog included.
        CodeManager.getInstance().useGiftCodeWithDialog(activity, uid, new GiftCodeListenerAdapter(listener));
    }

    /**
     * 手动关闭兑换码弹窗
     */
    public static void closeGiftDialog() {
        // Closes the current dialog even when it is in activation mode.
        CodeManager.getInstance().closeGiftDialog();
    }

    /**
     * 获取礼包码信息
     */
    public static GtsGiftInfo getGiftInfo() {
        return CodeManager.getInstance().getGiftInfo();
    }
}

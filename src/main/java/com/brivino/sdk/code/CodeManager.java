/*
 * Runs activation-code and gift-code operations as a singleton: each public call checks that
 * GtsCore is initialised, then its arguments and the relevant CodeConfig, and reports a fixed
 * numeric error to the callback at the first failed check. Requests go through CodePresenter with
 * small callback objects; the dialog flows store the caller's callback in checkCallback or
 * giftCallback and keep the current dialog in giftDialog, which both modes share. Configuration is
 * read in the constructor, and info objects are built from it lazily and then cached.
 */
package com.brivino.sdk.code;

import android.app.Activity;
import android.text.TextUtils;

import com.brivino.sdk.code.bean.GtsActivationInfo;
import com.brivino.sdk.code.bean.GtsGiftInfo;
import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.mvp.AbstractManager;

/**
 * 激活码和礼包码管理类
 */

public class CodeManager extends AbstractManager<CodeView, CodePresenter> implements CodeView {

    /**
     * Set by useActivationCodeWithDialog; ActivationCheckCallback reports success through it, and
     * each later dialog call replaces it.
     */
    public ActivationCallback checkCallback;

    public GiftCodeCallback giftCallback;

    /**
     * Holds whichever dialog is current, gift or activation; opening either mode dismisses and
     * replaces the one before.
     */
    public CodeCheckDialog giftDialog;

    /**
     * Built on the first getActivationInfo call and reused after, so later changes to the config
     * are not reflected.
     */
    public GtsActivationInfo activationInfo;

    public GtsGiftInfo giftInfo;

    public final CodePresenter presenter;

    public CodeManager() {
        activity = GtsCore.getActivity();//使用的时候还应该再重新赋值下
        // createPresenter, not initPresenter, builds the presenter that every method here uses,
        // and the config is loaded into it at once.
        presenter = createPresenter();
        presenter.loadConfig();
    }

    public static CodeManager getInstance() {
        return CodeManagerHolder.instance;
    }

    /**
     * 弹窗使用激活码
     */
    public void useActivationCodeWithDialog(Activity activity, final String uid, final ActivationCallback callback) {
        // The activity is stored before any check so showCheckCodeDialog can later build the
        // dialog on it.
        this.activity = activity;
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        CodeConfig config = presenter.getActivationConfig();
        // The activation dialog needs non-empty popContent and state 1; for example state 0 from a
        // missing key fails here with 210001.
        if (config == null || TextUtils.isEmpty(config.popContent) || config.state != 1) {
            if (callback != null) {
                callback.onFailed(210001, "");
            }
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }
        // Stored before the request because ActivationCheckCallback reports success through
        // checkCallback, not through the callback it is given.
        checkCallback = callback;
        // uid is sent as the device parameter; a not-activated answer opens the activation dialog
        // through showCheckCodeDialog.
        presenter.requestActivationSwitch(uid, new ActivationCheckCallback(this, uid, callback));
    }


    /**
     * 直接使用激活码
     */
    public void useActivationCode(final String uid, final String code, final ActivationCallback callback) {
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }

        if (TextUtils.isEmpty(code)) {
            if (callback != null) {
                callback.onFailed(210004, "");
            }
            return;
        }
        // Unlike the dialog path, no activation config is checked before this request.
        presenter.requestActivationUse(uid, code, new ActivationUseCallback(this, callback));
    }

    /**
     * 校验设备的激活状态
     */
    public void checkDevice(final String code, final ActivationCallback callback) {
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        // An empty code reports 210003, the code other methods use for an empty uid, since this
        // value is sent as the device parameter.
        if (TextUtils.isEmpty(code)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }
        CodeConfig config = presenter.getActivationConfig();
        if (config == null || TextUtils.isEmpty(config.popContent) || config.state != 1) {
            if (callback != null) {
                callback.onFailed(210001, "");
            }
            return;
        }
        presenter.requestActivationSwitch(code, new CheckDeviceCallback(callback));
    }

    /**
     * 查询礼包码兑换记录
     */
    public void giftCodeRecordList(final String uid, final GiftCodeRecordCallback callback) {
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }
        presenter.requestGiftCodeList(uid, new GiftCodeRecordRequestCallback(callback));
    }

    /**
     * 弹窗兑换礼包码
     */
    public void useGiftCodeWithDialog(Activity activity, final String uid, final GiftCodeCallback callback) {
        this.activity = activity;
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }
        CodeConfig config = presenter.getGiftConfig();
        // The gift flows check only popContent; the config's state is not consulted.
        if (config == null || TextUtils.isEmpty(config.popContent)) {
            if (callback != null) {
                callback.onFailed(210001, "");
            }
            return;
        }
        giftCallback = callback;

        // Any open dialog, an activation one included, is closed first; a fresh dialog is built on
        // every call rather than reused.
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }

        giftDialog = new CodeCheckDialog(activity);
        giftDialog.config = presenter.getGiftConfig();
        giftDialog.mode = 2;//礼包码模式
        // GiftDialogCallback receives this manager and uid for the redeem request made after
        // submit.
        giftDialog.dialogListener = new GiftDialogCallback(this, uid);
        giftDialog.show();
    }

    /**
     * 直接使用礼包码
     */
    public void useGiftCode(final String uid, final String code, final GiftCodeCallback callback) {
        if (!GtsCore.isInited()) {
            if (callback != null) {
                callback.onFailed(100007, "");
            }
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFailed(210003, "");
            }
            return;
        }

        if (TextUtils.isEmpty(code)) {
            if (callback != null) {
                callback.onFailed(210004, "");
            }
            return;
        }
        CodeConfig config = presenter.getGiftConfig();
        if (config == null || TextUtils.isEmpty(config.popContent)) {
            if (callback != null) {
                callback.onFailed(210001, "");
            }
            return;
        }
        presenter.requestGiftUse(uid, code, new GiftUseCallback(this, callback));
    }

    /**
     * 激活码信息
     */
    public GtsActivationInfo getActivationInfo() {
        if (!GtsCore.isInited()) {
            return null;
        }
        if (activationInfo == null) {
            CodeConfig config = presenter.getActivationConfig();
            // Copies the config's five display fields once; later calls return the same object.
            activationInfo = new GtsActivationInfo(
                    config.popContent,
                    config.btnLink,
                    config.btnKb,
                    config.btnContent,
                    config.btnState
            );
        }
        return activationInfo;
    }

    /**
     * 礼包码信息
     */
    public GtsGiftInfo getGiftInfo() {
        if (!GtsCore.isInited()) {
            return null;
        }
        // Same lazy caching as getActivationInfo, using the gift config.
        if (giftInfo == null) {
            CodeConfig config = presenter.getGiftConfig();
            giftInfo = new GtsGiftInfo(
                    config.popContent,
                    config.btnLink,
                    config.btnKb,
                    config.btnContent,
                    config.btnState
            );
        }
        return giftInfo;
    }

    @Override
    public CodePresenter initPresenter() {
        return new CodePresenter(this);
    }

    public CodePresenter createPresenter() {
        return new CodePresenter(this);
    }

    /**
     * 关闭兑换礼包码的弹窗
     */
    public void closeGiftDialog() {
        // Does nothing before init; otherwise it closes the current dialog in either mode.
        if (!GtsCore.isInited()) {
            return;
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }

    /**
     * Called by ActivationCheckCallback when the device is not activated; builds a mode-1 dialog
     * on the stored activity, replacing any open dialog.
     */
    public static void showCheckCodeDialog(CodeManager manager, final String uid) {
        //显示弹窗
        if (manager.giftDialog != null && manager.giftDialog.isShowing()) {
            manager.giftDialog.dismiss();
        }
        manager.giftDialog = new CodeCheckDialog(manager.activity);
        manager.giftDialog.config = manager.presenter.getActivationConfig();
        manager.giftDialog.mode = 1;//激活码模式
        manager.giftDialog.dialogListener = new CodeDialogCallback(manager, uid);
        manager.giftDialog.show();
    }
}

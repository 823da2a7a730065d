package com.brivino.sdk.billboard.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.brivino.sdk.billboard.BillboardCallback;
import com.brivino.sdk.billboard.CancelClickListener;
import com.brivino.sdk.billboard.CloseRunnable;
import com.brivino.sdk.billboard.ConfirmClickListener;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.dialog.TipDialog;
import com.brivino.sdk.core.util.AppUtils;
import com.brivino.sdk.core.util.HandlerUtils;
import com.brivino.sdk.core.util.LogUtils;
import com.brivino.sdk.core.util.PreferencesUtils;

/**
 * 公告JS接口
 */
public class BillboardJs {

    public static final String JS_INTERFACE_NAME = "GtsBillboard";
    private static final String TAG = "BillboardJs";

    public final Context context;
    public final BillboardCallback callback;
    /**
     * Created on the first blocked link and reused afterwards; in this class it is read and
     * written only inside the main-thread runnable.
     */
    public TipDialog tipDialog;

    public BillboardJs(Context context, BillboardCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 获取公告的未读数据
     */
    @JavascriptInterface
    public String getBillBoardUnreadData() {
        // Reads the same "billboard_info" key that saveBillBoardUnreadData writes, so the page can
        // round-trip its own JSON string without parsing here.
        String json = PreferencesUtils.getString(context, "billboard_info");
        LogUtils.i(TAG, "getBillBoardUnreadData json = " + json);
        return json;
    }

    /**
     * 保存公告的未读数据
     */
    @JavascriptInterface
    public void saveBillBoardUnreadData(String json) {
        LogUtils.i(TAG, "saveBillBoardUnreadData json = " + json);
        PreferencesUtils.saveString(context, "billboard_info", json);
    }

    /**
     * 通过包名获取app版本号
     */
    @JavascriptInterface
    public long getVersionCodeByPackageName(String packageName) {
        return AppUtils.getVersionCodeByPackageName(context, packageName);
    }

    /**
     * 通过链接跳转
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        LogUtils.i(TAG, "openUrl url = " + url);
        if (!TextUtils.isEmpty(url) && url.startsWith("hykb://")
                && !AppUtils.hasInstallPackage(context.getApplicationContext(), CommonConstant.GTS_HKYB_PACKAGE_NAME)) {
            //好游快爆
            // JavaScript calls arrive off the UI thread, so the tip is built and shown on the main thread.
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A second blocked link re-shows the existing dialog instead of stacking a new
                    // one, and does nothing if it is still showing.
                    if (tipDialog == null) {
                        tipDialog = new TipDialog(context);
                        tipDialog.setContent("该内容暂时仅限在好游快爆内打开，请先下载好游快爆")
                                .setConfirm("下载好游快爆")
                                .setCancel("关闭")
                                .setOnCancelClickListener(new CancelClickListener(BillboardJs.this))
                                .setOnConfirmClickListener(new ConfirmClickListener(BillboardJs.this))
                                .show();
                    } else if (!tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                }
            });
        } else {
            AppUtils.openUrl(context, url);
        }
    }

    /**
     * 关闭公告
     */
    @JavascriptInterface
    public void close() {
        LogUtils.i(TAG, "onClose");
        // CloseRunnable receives this object and runs on the main thread.
        HandlerUtils.runOnMainThread(new CloseRunnable(this));
    }
}

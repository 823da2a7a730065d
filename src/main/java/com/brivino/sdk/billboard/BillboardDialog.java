/*
 * Builds a full-screen dialog around a WebView with JavaScript on, bridges the page's script
 * through BillboardJs, and loads the billboard URL. A close request from the page arrives as
 * onClose, which dismisses the dialog. Every dismissal then runs onDismiss, which destroys the
 * WebView and notifies the listener.
 */
package com.brivino.sdk.billboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivino.sdk.billboard.js.BillboardJs;
import com.brivino.sdk.billboard.listener.GtsBillboardListener;

/**
 * Shows the billboard page full screen, with BillboardJs attached for the page's script. However
 * it closes, the listener gets onClose once.
 */
public final class BillboardDialog extends Dialog implements BillboardCallback, DialogInterface.OnDismissListener {
    public final GtsBillboardListener listener;
    public final WebView webView;

    public BillboardDialog(Activity activity, String url, GtsBillboardListener listener) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.listener = listener;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The bridge holds this dialog as its callback, so the page's close request comes back to
        // onClose.
        webView.addJavascriptInterface(new BillboardJs(activity, this), BillboardJs.JS_INTERFACE_NAME);
        setContentView(webView);
        setOnDismissListener(this);
        webView.loadUrl(url);
    }

    /**
     * 页面请求关闭公告
     */
    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        webView.destroy();
        // The listener may be null; the WebView is destroyed either way.
        if (listener != null) {
            listener.onClose();
        }
    }
}

/*
 * WebView client for the support page that logs finished loads and load errors, and stops loading
 * pages whose SSL certificate check fails.
 */
package com.brivino.sdk.support;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivino.sdk.common.util.LogUtils;

/**
 * WebView托管器
 */
public final class SupportWebViewClient extends WebViewClient {

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.i("SupportWebActivity", "onPageFinished url:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // cancel() aborts the load instead of proceeding, so a page with a certificate error is
        // not displayed.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // WebResourceError's getErrorCode and getDescription exist only from API 23, so older
        // devices log toString; the fallback text is logged when no error object is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.i("SupportWebActivity", "onReceivedError：request = " + webResourceRequest.getUrl() + " - error" + (webResourceError != null ? webResourceError.getErrorCode() + "-" + webResourceError.getDescription() : "网页加载失败"));
        } else {
            LogUtils.i("SupportWebActivity", "onReceivedError：error" + (webResourceError != null ? webResourceError.toString() : "网页加载失败"));
        }

    }
}

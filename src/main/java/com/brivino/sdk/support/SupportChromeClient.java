/*
 * Chrome client for the support web page. It logs console output from the page and passes progress
 * and title events straight to the base class. It answers file-chooser requests by storing the
 * pending callback on the activity and opening the system picker for images with request code
 * 2000.
 */
package com.brivino.sdk.support;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brivino.sdk.common.util.LogUtils;
import com.brivino.sdk.support.ui.SupportWebActivity;

public final class SupportChromeClient extends WebChromeClient {
    public final SupportWebActivity activity;

    public SupportChromeClient(SupportWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtils.i("SupportWebActivity", "onConsoleMessage consoleMessage = " + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        LogUtils.i("SupportWebActivity", "onConsoleMessage message = " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The activity's earlier callback is cleared before the new one replaces the field, so
        // only the latest chooser request is held.
        activity.clearFilePathCallback();
        activity.filePathCallback = filePathCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 2000 marks this picker's result when it comes back to the activity.
        activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 2000);

        // Returning true tells WebView the chooser is handled here, so filePathCallback has to be
        // invoked later (with null on cancel) or the page gets no answer.
        return true;
    }
}

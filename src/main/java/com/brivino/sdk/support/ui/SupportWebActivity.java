/*
 * Shows the support web page full-screen in a WebView. JavaScript is on, a SupportWebViewClient
 * and a SupportChromeClient are attached, and SupportJsInterface is bound under the name
 * GtsSupport. When filePathCallback is set, onActivityResult answers it for request code 2000, and
 * destroying the activity ends it with null. Page permission requests arrive through
 * onRequestPermission.
 */
package com.brivino.sdk.support.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brivino.sdk.core.GlobalManager;
import com.brivino.sdk.support.GtsSupport;
import com.brivino.sdk.support.SupportChromeClient;
import com.brivino.sdk.support.SupportJsInterface;
import com.brivino.sdk.support.SupportJsListener;
import com.brivino.sdk.support.SupportWebViewClient;

/**
 * 客服网页：the support page of the GTS host, with SupportJsInterface attached for its script.
 */
public class SupportWebActivity extends Activity implements SupportJsListener {

    public static final String JS_INTERFACE_NAME = "GtsSupport";

    public ValueCallback<Uri[]> filePathCallback;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation 0 locks to sensor landscape; any other value, not only 1, gives sensor
        // portrait.
        setRequestedOrientation(GtsSupport.orientation == 0
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SupportWebViewClient());
        webView.setWebChromeClient(new SupportChromeClient(this));
        // The page's script reaches this object as window.GtsSupport. This activity is passed for
        // both constructor arguments.
        webView.addJavascriptInterface(new SupportJsInterface(this, this), JS_INTERFACE_NAME);
        setContentView(webView);
        // The URL is the GTS host from the API config plus /support/page, with the gameId from
        // initSDK added as a query parameter.
        webView.loadUrl(GlobalManager.getInstance().getApiConfig().apiGtsHost() + "/support/page?gameId=" + GtsSupport.gameId);
    }

    /**
     * Ends a pending file input with no file.
     */
    public void clearFilePathCallback() {
        // The null check makes repeated calls do nothing. Clearing the field after answering means
        // the same callback is never answered twice.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2000 are passed on. parseResult turns the result code and
        // intent into the Uri array, and gives null when the pick was cancelled.
        if (requestCode == 2000 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /**
     * 页面申请读取图片的权限
     */
    @Override
    public void onRequestPermission() {
        // From Android 13 (TIRAMISU) on, images need READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE. The request code is 2001.
        requestPermissions(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}, 2001);
    }

    @Override
    protected void onDestroy() {
        // The pending file input is answered before the WebView is destroyed, so the page is not
        // left waiting.
        clearFilePathCallback();
        webView.destroy();
        super.onDestroy();
    }
}

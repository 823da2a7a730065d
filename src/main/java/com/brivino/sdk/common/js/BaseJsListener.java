package com.brivino.sdk.common.js;

/**
 * The page's host, told by BaseJsInterface when the page asks for the image permission.
 */
public interface BaseJsListener {

    void onRequestPermission();
}

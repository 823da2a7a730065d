/*
 * Public entry point for the update check: it wraps the caller's listener, which may be null, and
 * starts the shared manager.
 */
package com.brivino.sdk.update;

import android.app.Activity;

import com.brivino.sdk.update.listener.GtsUpdateListener;

public class GtsUpdate {
    public static void checkUpdate(Activity activity, GtsUpdateListener listener) {
        UpdateHolder.manager.startUpdate(activity, new ListenerResultAdapter(listener));
    }
}

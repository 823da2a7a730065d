/*
 * Forwards update result codes to the caller's GtsUpdateListener, skipping the call when none was
 * given, so GtsUpdate can accept a null listener.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.update.listener.GtsUpdateListener;

public final class ListenerResultAdapter implements UpdateResultListener {
    public final GtsUpdateListener listener;

    public ListenerResultAdapter(GtsUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(int code) {
        if (listener != null) {
            listener.onResult(code);
        }
    }
}

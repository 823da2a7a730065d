/*
 * Forwards a dialog's result code to whatever listener the manager holds when the button is
 * pressed, not at construction, so the listener from the latest startUpdate receives it.
 */
package com.brivino.sdk.update;

public final class ManagerResultAdapter implements UpdateResultListener {
    public final UpdateManager manager;

    public ManagerResultAdapter(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(int code) {
        UpdateResultListener listener = this.manager.resultListener;
        if (listener != null) {
            listener.onResult(code);
        }
    }
}

package com.brivino.sdk.billboard;

import com.brivino.sdk.billboard.js.BillboardJs;

/**
 * Runs the page's close request on the main thread.
 */
public final class CloseRunnable implements Runnable {
    public final BillboardJs js;

    public CloseRunnable(BillboardJs js) {
        this.js = js;
    }

    @Override
    public void run() {
        if (js.callback != null) {
            js.callback.onClose();
        }
    }
}

package com.lanvelor.fnsdk.core.util;

import android.app.Activity;
import android.widget.Toast;

public class Ut {

    /**
     * Shows a short toast on the activity's UI thread; callable from any thread.
     */
    public static void toastMsg(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

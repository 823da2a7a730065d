// Stand-in for the Hykb paid-game licence check: always refuses entry.
package com.m3839.sdk.paid;

import android.app.Activity;

public class HykbPaidChecker {

    public static void checkLicense(Activity activity, String gameId, String publicKey, int orientation,
            HykbCheckListener listener) {
        listener.onReject(1001, "stand-in: no licence");
    }

    public static void release() {
    }
}

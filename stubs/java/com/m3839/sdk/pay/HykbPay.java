// Stand-in for the Hykb billing SDK: answers unpaid; only a test's own setTestPaid(true) makes it answer paid.
package com.m3839.sdk.pay;

import android.app.Activity;

import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;

public class HykbPay {

    /** Failure code of an unpaid answer (not a cancel code). */
    public static final int CODE_UNPAID = 4001;

    private static boolean sTestPaid;

    /** Test hook: true makes pay answer paid, false (the default) unpaid. */
    public static void setTestPaid(boolean paid) {
        sTestPaid = paid;
    }

    public static void pay(Activity activity, HykbPayInfo payInfo, HykbV2PayListener listener) {
        if (sTestPaid) {
            listener.onSucceed(payInfo);
        } else {
            listener.onFailed(payInfo, CODE_UNPAID, "stand-in: not paid");
        }
    }
}

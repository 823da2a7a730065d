// Stand-in for the Hykb billboard SDK: the panel is a plain dialog, the unread flag comes from the data file.
package com.m3839.sdk.billboard;

import android.app.Activity;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.billboard.listener.BillBoardInitListener;
import com.m3839.sdk.billboard.listener.BillBoardPanelListener;
import com.m3839.sdk.billboard.listener.BillBoardUnreadListener;

public class HykbBillboard {

    public static void init(Activity activity, String gameId, int orientation, BillBoardInitListener listener) {
        HykbStub.attach(activity);
        listener.onSucceed();
    }

    public static void openBillBoardPanel(Activity activity, final BillBoardPanelListener listener) {
        HykbStub.showScreen(activity, "billboard panel", new Runnable() {
            @Override
            public void run() {
                listener.onPanelClose();
            }
        });
    }

    public static void loadBillBoardStatus(Activity activity, BillBoardUnreadListener listener) {
        // The unread flag is the fixed value from the data file, not the player's read state as
        // reported by the SDK.
        listener.onResult(HykbStub.data().optJSONObject("billboard").optBoolean("unread"));
    }
}

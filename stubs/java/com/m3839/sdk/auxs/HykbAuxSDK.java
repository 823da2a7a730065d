// Stand-in for the Hykb auxiliary SDK: activation codes always refused, gift codes redeemed once per user from the data file, its screens as plain dialogs.
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Activation and gift codes are checked locally, and the SDK's screens are plain dialogs, with no
 * server call. The SDK checks codes against its server.
 */
public class HykbAuxSDK {

    public static final int CODE_ACTIVATION_REFUSED = 2101;
    public static final int CODE_CANCELLED = 2102;
    public static final int CODE_GIFT_UNKNOWN = 2201;
    public static final int CODE_GIFT_USED = 2202;

    private static AlertDialog sGiftDialog;

    public static void init(Activity activity, String gameId, int orientation, HykbV2AuxInitListener listener) {
        HykbStub.attach(activity);
        listener.onSucceed();
    }

    public static void getActivationStatusByDevice(String uid, HykbAuxActivationCheckListener listener) {
        // Always reports not activated, whatever the uid, whereas the SDK looks up the device's
        // real activation status.
        listener.onActivationCheck(false);
    }

    public static void checkActivationCode(final String uid, final HykbV2AuxActivationListener listener) {
        HykbStub.askCode(HykbStub.activity(), "activation code", new Consumer<String>() {
            @Override
            public void accept(String code) {
                if (code == null) {
                    listener.onFailed(CODE_CANCELLED, "cancelled");
                } else {
                    checkActivationCode(uid, code, listener);
                }
            }
        });
    }

    public static void checkActivationCode(String uid, String code, HykbV2AuxActivationListener listener) {
        // Every code is refused with CODE_ACTIVATION_REFUSED. Unlike the SDK, which accepts valid
        // codes, this stub never reaches the success path of the listener.
        listener.onFailed(CODE_ACTIVATION_REFUSED, "stand-in: activation code refused");
    }

    public static HykbActivationUiInfo getActivationUiInfo() {
        return new HykbActivationUiInfo(HykbStub.data().optJSONObject("activation_ui"));
    }

    public static void checkGiftCode(final String uid, final HykbV2AuxGiftListener listener) {
        sGiftDialog = HykbStub.askCode(HykbStub.activity(), "gift code", new Consumer<String>() {
            @Override
            public void accept(String code) {
                if (code == null) {
                    listener.onFailed(CODE_CANCELLED, "cancelled");
                } else {
                    checkGiftCode(uid, code, listener);
                }
            }
        });
    }

    /** Redeems a gift code of the data file, once per user; the used codes are kept in SharedPreferences. */
    public static void checkGiftCode(String uid, String code, HykbV2AuxGiftListener listener) {
        String giftName = code == null ? "" : HykbStub.data().optJSONObject("gift_codes").optString(code);
        SharedPreferences prefs = HykbStub.prefs();
        String key = "gift_used_" + uid;
        Set<String> used = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
        if (giftName.isEmpty()) {
            listener.onFailed(CODE_GIFT_UNKNOWN, "unknown gift code");
        } else if (!used.add(code)) {
            listener.onFailed(CODE_GIFT_USED, "gift code already used");
        } else {
            prefs.edit().putStringSet(key, used).commit();
            listener.onSucceed(giftName);
        }
    }

    public static void closeGiftUI() {
        if (sGiftDialog != null) {
            sGiftDialog.dismiss();
            sGiftDialog = null;
        }
    }

    public static HykbGiftUiInfo getGiftUiInfo() {
        return new HykbGiftUiInfo(HykbStub.data().optJSONObject("gift_ui"));
    }

    /**
     * Only shows a dialog, whereas the SDK opens the chat app to join the group.
     */
    public static void joinQQGroup() {
        HykbStub.showScreen(HykbStub.activity(), "join QQ group", null);
    }

    public static void openPageDetail(int biz) {
        HykbStub.showScreen(HykbStub.activity(), "page detail " + biz, null);
    }

    public static void openBizDialog(Activity activity, int biz) {
        HykbStub.showScreen(activity, "biz dialog " + biz, null);
    }

    public static void openCommentDialog(Activity activity) {
        HykbStub.showScreen(activity, "comment dialog", null);
    }
}

/*
 * Tests activation and gift codes against GtsServer, both through the direct GtsCode calls and
 * through the code dialogs. setUp inits the core afresh for each test. One Outcome object serves
 * every listener type and records the latest callback as a string, which the test polls while the
 * main looper idles. The dialog tests reach views by their R.id and read refusals from the tip
 * view.
 */
package com.brivino.sdk.code;

import static com.brivino.sdk.GtsTestInit.await;
import static com.brivino.sdk.GtsTestInit.findText;
import static com.brivino.sdk.GtsTestInit.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.code.listener.GtsActivationCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeRecordListener;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gts.GtsServer;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = GtsTestInit.init();
    }

    /** What a listener was told: "ok" / "ok:" + result, or code + ":" + msg. */
    static final class Outcome implements GtsActivationCodeListener, GtsGiftCodeListener, GtsGiftCodeRecordListener {
        /**
         * Volatile because await polls it in a loop while a callback sets it; null means no
         * callback yet.
         */
        volatile String value;

        @Override
        public void onSucceed() {
            value = "ok";
        }

        @Override
        public void onSucceed(String msg) {
            value = "ok:" + msg;
        }

        @Override
        public void onSucceed(List<String> codes) {
            value = "ok:" + codes;
        }

        @Override
        public void onFailed(int code, String msg) {
            value = code + ":" + msg;
        }

        /**
         * Returns null if no callback arrives within 15 s, because the result of GtsTestInit.await
         * is ignored.
         */
        String await() {
            GtsTestInit.await(() -> value != null);
            return value;
        }
    }

    private static String useGift(String uid, String code) {
        Outcome outcome = new Outcome();
        GtsCode.useGiftCode(uid, code, outcome);
        return outcome.await();
    }

    @Test
    public void deviceIsNotActivatedAndActivationCodesAreRefused() {
        Outcome status = new Outcome();
        GtsCode.checkDevice("dev-a", status);
        // For a device that was never activated, the test expects code 210002 with an empty
        // message.
        assertEquals("210002:", status.await());

        Outcome use = new Outcome();
        GtsCode.useActivationCode("dev-a", "ANYCODE", use);
        assertEquals(GtsServer.CODE_ACTIVATION_REFUSED + ":激活码无效", use.await());

        Outcome empty = new Outcome();
        GtsCode.useActivationCode("dev-a", "", empty);
        // The value is read without awaiting, so an empty code must fail at once on the calling
        // thread with 210004, before any request is made.
        assertEquals("210004:", empty.value);
    }

    @Test
    public void activationDialogTakesTheFloatingInputAndReopensWithTheRefusal() {
        Outcome outcome = new Outcome();
        GtsCode.useActivationCodeWithDialog(activity, "dev-b", outcome);
        Dialog dialog = shownDialog();
        EditText input = dialog.findViewById(R.id.hykb_edit_code);
        assertEquals("请输入激活码激活游戏", ((TextView) dialog.findViewById(R.id.hykb_tv_title)).getText().toString());

        // Orientation 0: the field takes no focus, a tap opens the floating input that fills it.
        assertFalse(input.isFocusable());
        input.performClick();
        // The first shownDialog call returned the code dialog, so the floating input must be a
        // different dialog; findText with null text picks its EditText.
        Dialog floating = shownDialog();
        assertNotSame(dialog, floating);
        findText(floating, null).setText("abc123");
        findText(floating, "确定").performClick();
        assertEquals("abc123", input.getText().toString());

        dialog.findViewById(R.id.hykb_btn_submit).performClick();
        assertFalse(dialog.isShowing());
        // Waits for a dialog other than the dismissed one: the reopened code dialog, which carries
        // the refusal in its tip.
        assertTrue(await(() -> shownDialog() != dialog));
        TextView tip = shownDialog().findViewById(R.id.hykb_tv_tip);
        assertEquals("激活码无效", tip.getText().toString());
        // A refusal shown in the dialog does not reach the listener at all.
        assertNull(outcome.value);
    }

    @Test
    public void giftCodeIsRedeemedOncePerDeviceAndRecorded() {
        // Each device redeems a code once, so dev-c's second attempt is refused as used, and an
        // unknown code gets its own error code.
        assertEquals("ok:新手礼包", useGift("dev-c", "GTSNEWBIE"));
        assertEquals(GtsServer.CODE_GIFT_USED + ":礼包码已使用", useGift("dev-c", "GTSNEWBIE"));
        assertEquals(GtsServer.CODE_GIFT_UNKNOWN + ":礼包码不存在", useGift("dev-c", "NOSUCHCODE"));

        Outcome record = new Outcome();
        GtsCode.giftCodeRecordList("dev-c", record);
        // The record lists only the redeemed code; the refused attempts leave no entry.
        assertEquals("ok:[GTSNEWBIE]", record.await());
    }

    @Test
    public void giftDialogShowsTheRefusalAndClosesWithTheGift() {
        Outcome outcome = new Outcome();
        GtsCode.useGiftCodeWithDialog(activity, "dev-d", outcome);
        Dialog dialog = shownDialog();
        EditText input = dialog.findViewById(R.id.hykb_edit_code);
        TextView tip = dialog.findViewById(R.id.hykb_tv_tip);
        TextView submit = dialog.findViewById(R.id.hykb_btn_submit);
        assertEquals("兑换", submit.getText().toString());

        input.setText("NOSUCHCODE");
        submit.performClick();
        // Unlike the activation dialog, the gift dialog stays open and shows the refusal in its
        // own tip view.
        assertTrue(await(() -> "礼包码不存在".contentEquals(tip.getText())));
        assertTrue(dialog.isShowing());
        assertNull(outcome.value);

        input.setText("GTSVIP");
        submit.performClick();
        // A successful redemption reports the gift name to the listener and closes the dialog.
        assertEquals("ok:VIP礼包", outcome.await());
        assertFalse(dialog.isShowing());
    }
}

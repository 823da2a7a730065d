package com.brivino.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.GtsCoreOptions;
import com.brivino.sdk.core.listener.GtsInitListener;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.gts.GtsServer;

/** Shared by the GTS module tests: the stand-in server, core init, and waiting on the paused main looper. */
public final class GtsTestInit {

    public static final String GAME_ID = "YOUR_GTS_GAME_ID";

    /** Starts the stand-in and inits GtsCore (orientation 0) for a fresh activity, which it returns. */
    public static Activity init() {
        GtsServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<String> result = new AtomicReference<>();
        GtsCore.init(activity, new GtsCoreOptions.Builder().setContext(activity).setGameId(GAME_ID).setKey("key")
                .setChannel("3839").setPromotionChannel("").setOrientation(0).build(), new GtsInitListener() {
            @Override
            public void onSucceed() {
                result.set("ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + ":" + msg);
            }
        });
        await(() -> result.get() != null);
        assertEquals("ok", result.get());
        return activity;
    }

    /** Idles the main looper until done holds, for at most 15 s; true if it held. */
    public static boolean await(BooleanSupplier done) {
        return await(15000, done);
    }

    /** Idles the main looper until done holds, for at most millis; true if it held. */
    public static boolean await(long millis, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest dialog, once it shows (null if none does within 15 s). */
    public static Dialog shownDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under the dialog's window showing exactly this text (null text: the first EditText), or null. */
    public static TextView findText(Dialog dialog, String text) {
        return findText(dialog.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        if (text == null ? view instanceof EditText
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

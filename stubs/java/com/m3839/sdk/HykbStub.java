// Stand-in helper shared by the Hykb SDK stand-ins: their data file, the local test user and the dialogs standing for SDK screens.
package com.m3839.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.m3839.sdk.login.bean.HykbUser;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

public final class HykbStub {

    private static JSONObject sData;
    private static Activity sActivity;

    private HykbStub() {
    }

    /** Keeps the activity the SDK was started from, for preferences, files and dialogs. */
    public static void attach(Activity activity) {
        sActivity = activity;
    }

    public static Activity activity() {
        return sActivity;
    }

    public static SharedPreferences prefs() {
        return sActivity.getApplicationContext().getSharedPreferences("hykb_stub", Context.MODE_PRIVATE);
    }

    /** hykb_stub.json from the class path, read once. */
    public static synchronized JSONObject data() {
        if (sData == null) {
            try (InputStream in = HykbStub.class.getClassLoader().getResourceAsStream("hykb_stub.json")) {
                sData = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("hykb_stub.json not readable", e);
            }
        }
        return sData;
    }

    /** The signed-in test user, or null. */
    public static HykbUser user() {
        SharedPreferences prefs = prefs();
        if (!prefs.getBoolean("signed_in", false)) {
            return null;
        }
        return new HykbUser(prefs.getString("user_id", ""), prefs.getString("user_nick", ""),
                prefs.getString("user_type", ""), prefs.getString("user_token", ""));
    }

    /** Signs in the kept test user; makes a new one first if there is none or if fresh is set. */
    public static HykbUser signIn(boolean fresh) {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (fresh || !prefs.contains("user_id")) {
            String id = String.valueOf(10000000 + new Random().nextInt(90000000));
            editor.putString("user_id", id)
                    .putString("user_nick", "tester" + id.substring(4))
                    .putString("user_type", "1")
                    .putString("user_token", UUID.randomUUID().toString());
        }
        editor.putBoolean("signed_in", true).commit();
        return user();
    }

    public static void signOut() {
        prefs().edit().putBoolean("signed_in", false).commit();
    }

    /** Id of the signed-in user, "" if none: the key of per-user data. */
    public static String userId() {
        HykbUser user = user();
        return user == null ? "" : user.getUserId();
    }

    /** A plain dialog standing for one of the SDK's screens; onClose (may be null) runs when it closes. */
    public static AlertDialog showScreen(Activity activity, String screen, final Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(screen)
                .setMessage("Stand-in for the SDK screen: " + screen)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (onClose != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClose.run();
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /** A dialog standing for an SDK code-entry screen: gives the code entered, or null when cancelled. */
    public static AlertDialog askCode(Activity activity, String screen, final Consumer<String> onCode) {
        final EditText input = new EditText(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(screen)
                .setMessage("Stand-in for the SDK screen: " + screen)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onCode.accept(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onCode.accept(null);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}

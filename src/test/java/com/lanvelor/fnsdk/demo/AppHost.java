package com.lanvelor.fnsdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.demo.ui.InputLine;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.fn.FNOrderServer;
import stubs.gts.GtsServer;

/**
 * The Android host's part under Robolectric: launches the app as the launcher would, runs every activity it starts,
 * idles the main looper, reads the screen and taps it.
 */
public final class AppHost {
    public static final List<Activity> activities = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the server stand-ins, then the MAIN/LAUNCHER activity through the Instrumentation installed now, and what it starts in turn. */
    public static Activity launch() {
        GtsServer.start();
        FNOrderServer.start();
        activities.clear();
        // a new process: the framework starts with no adapter and no event observers
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getField(FNEventManager.getInstance(), "mObservers")).clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        run(intent);
        settle(1000);
        return top();
    }

    private static void run(Intent intent) {
        try {
            Instrumentation inst = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mInstrumentation");
            Activity activity = inst.newActivity(AppHost.class.getClassLoader(), intent.getComponent().getClassName(), intent);
            activities.add(activity);
            ActivityController.of(activity, intent).setup();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the main looper (in step with real time), background work and started activities run for the given time. */
    public static void settle(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    run(next);
                } else {
                    // a browser, market or other app: not run here
                    System.out.println("== leaves the app: " + next.getAction() + " " + next.getDataString());
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The showing dialogs, newest first, then the top activity. */
    private static List<View> screens() {
        List<View> screens = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                screens.add(0, dialog.getWindow().getDecorView());
            }
        }
        screens.add(top().getWindow().getDecorView());
        return screens;
    }

    /** The texts on the screen (the open dialog if there is one), trace lines left out. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(screens().get(0), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v instanceof AdapterView) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString();
            out.add(v instanceof EditText ? "[" + text + "]" : text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The console's trace lines, the whole history. */
    public static List<String> traces() {
        List<String> out = new ArrayList<>();
        if (FNBaseActivity.instance != null) {
            for (FNBaseActivity.TraceItem item : FNBaseActivity.instance.getTraceList()) {
                out.add(item.msg);
            }
        }
        return out;
    }

    /** Whether a trace line contains the text. */
    public static boolean traced(String part) {
        for (String line : traces()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A touch on a shown label: a button's (the label, or its nearest clickable ancestor, is clicked), or
     * "label=value" for an input line; then lets the app run.
     */
    public static void tap(String tap) {
        int eq = tap.indexOf('=');
        View view = null;
        for (View screen : screens()) {
            view = view != null ? view : find(screen, eq > 0 ? tap.substring(0, eq) : tap, eq > 0);
        }
        if (view == null) {
            throw new IllegalArgumentException("not on the screen: " + tap);
        }
        if (eq > 0) {
            ((InputLine) view.getParent()).setInput(tap.substring(eq + 1));
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        settle(1000);
    }

    private static View find(View v, String label, boolean input) {
        if (v instanceof TextView && !(v instanceof EditText) && label.equals(((TextView) v).getText().toString())
                && (!input || v.getParent() instanceof InputLine) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label, input);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Launches the app through AppHost, prints the top screen's class name and its texts, then replays
 * each tap named in the "taps" system property. After the launch and after each tap it prints only
 * the traces that were not printed yet, and the printed field carries that position between calls.
 */
package com.lanvelor.fnsdk.demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start: mvn test -Dtest=AppStart [-Dtaps="label;label=value;..."]. Prints the screen and the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private int printed;

    @Test
    public void run() {
        AppHost.launch();
        System.out.println("== screen: " + AppHost.top().getClass().getSimpleName());
        for (String text : AppHost.texts()) {
            System.out.println("  " + text);
        }
        printTrace();
        String taps = System.getProperty("taps", "");
        // An empty property or a doubled separator gives empty pieces, which are skipped; for
        // example "账号;;登录" taps twice.
        for (String tap : taps.split(";")) {
            if (!tap.isEmpty()) {
                System.out.println("== tap: " + tap);
                AppHost.tap(tap);
                printTrace();
            }
        }
    }

    private void printTrace() {
        List<String> traces = AppHost.traces();
        for (; printed < traces.size(); printed++) {
            System.out.println("  trace: " + traces.get(printed));
        }
    }
}

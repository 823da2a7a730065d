/*
 * Crash test page with three buttons that make the app fail on purpose: an uncaught exception on a
 * new thread, a long sleep that blocks the calling thread, and a native crash through reflection.
 * It binds no plugin class.
 */
package com.lanvelor.fnsdk.demo.test;

import android.os.SystemClock;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * FirebaseCrashlytics 崩溃测试
 */
public class TestTool_FirebaseCrashlytics extends TestGroup {

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("FirebaseCrashlytics崩溃测试");
        
        addButton("RuntimeException测试", "testException");
        addButton("ANR测试", "testAnr");
        addButton("native崩溃测试", "crashNatively");
    }

    public void testException() {
        Thread thread = new TestThread();
        thread.start();
    }

    public void testAnr() {
        // Sleeps for 100000 ms, about 100 seconds, which blocks the calling thread for the whole
        // period.
        SystemClock.sleep(100000L);
    }

    public void crashNatively() {
        try {
            // VMDebug.crash is reached by reflection; if the lookup or the call throws, the
            // exception is only printed and the app keeps running.
            Class<?> vmDebugClass = Class.forName("dalvik.system.VMDebug");
            java.lang.reflect.Method crashMethod = vmDebugClass.getMethod("crash");
            crashMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class TestThread extends Thread {
        @Override
        public void run() {
            throw new RuntimeException("test exception");
        }
    }
}

/*
 * Checks the demo console under Robolectric: the launch header, group labels and init traces,
 * clearing and copying list lines, a trace sent from a background thread, a group whose bound
 * class cannot load, the invoke group, and the output of the AppStart command. Most tests launch
 * through AppHost, tap labels or label=value inputs, then read AppHost.texts or AppHost.traces.
 */
package com.lanvelor.fnsdk.demo;

import static com.lanvelor.fnsdk.demo.AppHost.launch;
import static com.lanvelor.fnsdk.demo.AppHost.tap;
import static com.lanvelor.fnsdk.demo.AppHost.traced;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvelor.fnsdk.demo.ui.AbsGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {

    @Test
    public void startsToTheConsoleWithItsGroupsAndInitResult() {
        launch();
        List<String> texts = AppHost.texts();
        assertEquals("FNSDK Demo - YOUR_FN_GAME_ID, hykb", texts.get(0));
        assertTrue(texts.containsAll(List.of("账号", "刘海屏适配", "invoke", "测试结束")));
        assertEquals("蜂鸟版本: " + FNSDK.VERSION, AppHost.traces().get(0));
        assertTrue(traced("init返回 1, 初始化成功"));
    }

    @Test
    public void clearKeepsTheHistoryAndLongPressCopiesALine() throws InterruptedException {
        FNBaseActivity console = (FNBaseActivity) launch();
        int history = AppHost.traces().size();
        tap("清屏");
        ListView list = console.findViewById(R.id.fn_list);
        // After the clear, the list shows only the line the clear adds itself, while the trace
        // history keeps every earlier line plus that one, hence history + 1.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(history + 1, AppHost.traces().size());

        // Long-pressing position 0 copies that one line's text to the clipboard.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) console.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("已清屏", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A trace from an SDK callback's thread reaches the list on the UI thread, so a layout before that still
        // finds the adapter as the list last saw it.
        Thread callback = new Thread(() -> console.trace("后台回调"));
        callback.start();
        callback.join();
        list.layout(0, 0, list.getWidth() + 1, list.getHeight());
        // Running the pending UI-thread work is what lets the background trace reach the list as
        // its second item.
        AppHost.settle(0);
        assertEquals(2, list.getAdapter().getCount());
    }

    /**
     * Initializing this class throws NumberFormatException from parseInt("x"), so binding a group
     * to it fails when the class is loaded, and existBindClass must then answer false.
     */
    static class BrokenAdapter {
        static final int VERSION = Integer.parseInt("x");
    }

    @Test
    public void groupWhoseBoundClassFailsToLoadIsLeftOut() {
        AbsGroup group = new AbsGroup() {
            @Override
            public void onLoadUI(LinearLayout vPanel) {
            }
        };
        group.setBindClass(BrokenAdapter.class.getName());
        assertFalse(group.existBindClass());
    }

    @Test
    public void invokeGroupCallsByNameAndAnswersUnsupported() {
        launch();
        tap("invoke");
        // A label=value tap fills the named input line instead of pressing a button.
        tap("接口名=getPlatformInfo");
        tap("调用invoke");
        assertTrue(traced("getPlatformInfo 回调: code=1") && traced("\"fnptag\": \"hykb\""));
        tap("接口名=getDeviceInfo");
        tap("参数JSON={\"a\":\"1\"}");
        tap("调用invoke");
        assertTrue(traced("\"packageName\": \"com.lanvelor.fnsdk.demo\""));
        // An unknown name still gets an answer: code=0 with a message that names it.
        tap("接口名=noSuchApi");
        tap("调用invoke");
        assertTrue(traced("noSuchApi 回调: code=0, msg=不支持该方法：noSuchApi"));
    }

    @Test
    public void startCommandPrintsTheScreenAndTraceAfterEachTap() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The property is set and System.out is swapped before run reads or prints anything. The
        // finally block restores both, so later tests see the real stream and no leftover taps.
        System.setProperty("taps", "账号;登录");
        System.setOut(new PrintStream(printed));
        try {
            new AppStart().run();
        } finally {
            System.setOut(out);
            System.clearProperty("taps");
        }
        String text = printed.toString();
        // The whole output is the assertion message, so a failure shows what was printed.
        assertTrue(text, text.startsWith("== screen: FNBaseActivity\n  FNSDK Demo"));
        assertTrue(text, text.contains("== tap: 登录\n  trace: 调用login"));
    }
}

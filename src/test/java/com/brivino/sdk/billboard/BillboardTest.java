/*
 * Drives the billboard flow end to end after GtsTestInit.init. It checks the unread flag, opens
 * the billboard dialog and plays the page script's part through the JavaScript interface
 * registered on its WebView. It then checks that closing dismisses the dialog and clears the
 * unread flag. Every answer lands on the paused main looper, so each wait goes through
 * GtsTestInit.await.
 */
package com.brivino.sdk.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.billboard.js.BillboardJs;
import com.brivino.sdk.billboard.listener.GtsBillboardListener;
import com.brivino.sdk.billboard.listener.GtsBillboardMsgListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillboardTest {

    /**
     * Asks for the unread flag and waits, idling the main looper, until the listener answers.
     * Gives "unread:true" or "unread:false", or code + ":" + msg on failure, and null if nothing
     * comes within 15 s.
     */
    private static String unread() {
        AtomicReference<String> result = new AtomicReference<>();
        GtsBillboard.getBillboardMsg(new GtsBillboardMsgListener() {
            @Override
            public void onSucceed(boolean unread) {
                result.set("unread:" + unread);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + ":" + msg);
            }
        });
        GtsTestInit.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void billboardPageOpensClosesAndMarksItsNoticesRead() throws InterruptedException {
        Activity activity = GtsTestInit.init();
        assertTrue(BillboardManager.getInstance().isBillboardEnable());
        // Before the page saves anything as read, the notices count as unread.
        assertEquals("unread:true", unread());

        AtomicBoolean closed = new AtomicBoolean();
        GtsBillboard.openBillboard(activity, new GtsBillboardListener() {
            @Override
            public void onClose() {
                closed.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(code + ":" + msg);
            }
        });
        BillboardDialog dialog = (BillboardDialog) GtsTestInit.shownDialog();
        WebView web = dialog.webView;
        // The loaded URL is the billboardDomain that GtsCoreTest reads from the init data,
        // followed by /page and the game id.
        assertEquals("http://127.0.0.1:18380/billboard/page?gameId=" + GtsTestInit.GAME_ID, shadowOf(web).getLastLoadedUrl());

        // What the page's script does: save its notices as read, then ask to close.
        BillboardJs js = (BillboardJs) shadowOf(web).getJavascriptInterface(BillboardJs.JS_INTERFACE_NAME);
        js.saveBillBoardUnreadData("{\"read\":[\"n1\",\"n2\"]}");
        // The script calls in on its own thread: a link into the app that isn't installed brings the download tip.
        Thread page = new Thread(() -> js.openUrl("hykb://game/1"));
        page.start();
        page.join();
        assertNotNull(GtsTestInit.findText(GtsTestInit.shownDialog(), "下载好游快爆"));
        js.close();
        assertTrue(GtsTestInit.await(closed::get));
        assertFalse(dialog.isShowing());
        // Only the read list saved through the script turns the flag to false.
        assertEquals("unread:false", unread());
    }
}

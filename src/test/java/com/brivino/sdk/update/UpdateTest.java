/*
 * Tests the update check against GtsServer's version data by faking the installed version code
 * through the shadow package manager. It also drives the response path directly, to check a reply
 * that lacks its button objects.
 */
package com.brivino.sdk.update;

import static com.brivino.sdk.GtsTestInit.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.core.constant.CommonConstant;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = GtsTestInit.init();
    }

    @Test
    public void oldVersionGetsTheForcedPromptWhoseCancelExits() {
        // Version 1 is below the version the server offers, so the forced prompt shows.
        setVersionCode(1);
        AtomicInteger result = new AtomicInteger();
        GtsUpdate.checkUpdate(activity, result::set);
        Dialog dialog = GtsTestInit.shownDialog();
        assertNotNull(findText(dialog, "发现新版本，请更新后进入游戏"));
        assertNotNull(findText(dialog, "立即更新"));

        findText(dialog, "退出游戏").performClick();
        // Cancelling the forced prompt reports GTS_CODE_CALLBACK_EXIT to the callback and
        // dismisses the dialog.
        assertEquals(CommonConstant.GTS_CODE_CALLBACK_EXIT, result.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void latestVersionGetsNoPrompt() {
        setVersionCode(2);
        GtsUpdate.checkUpdate(activity, code -> { });
        // Waits up to 2 s for a dialog that must not appear; the false result of await is ignored.
        GtsTestInit.await(2000, () -> ShadowDialog.getLatestDialog() != null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promptWithoutButtonObjectsStillShows() {
        UpdateManager manager = new UpdateManager();
        manager.activity = activity;
        // Skips the network: the request listener is fed a raw reply with popType 2 and no button
        // fields, and the prompt must still show.
        new UpdateRequestListener(new UpdateResponseListener(manager.createPresenter()))
                .onResult("{\"code\":1000,\"msg\":\"\",\"data\":{\"popType\":2,\"popContent\":\"发现新版本\"}}");
        assertNotNull(findText(GtsTestInit.shownDialog(), "发现新版本"));
    }

    private void setVersionCode(long versionCode) {
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.setLongVersionCode(versionCode);
    }
}

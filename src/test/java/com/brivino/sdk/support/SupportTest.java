/*
 * Checks that GtsSupport.openSupport starts SupportWebActivity. That activity loads the support
 * page for the configured game id and exposes the uid and an MD5 token to the page script.
 */
package com.brivino.sdk.support;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.support.ui.SupportWebActivity;

import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Test
    public void supportOpensItsPageForTheUidWithItsToken() throws Exception {
        Activity activity = GtsTestInit.init();
        GtsSupport.initSDK(activity, "kefu-game", 1, "kefu-channel", "kefu-secret");
        GtsSupport.openSupport("u-42");

        // Robolectric only records the started intent, so the test builds it into a real activity
        // here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SupportWebActivity page = Robolectric.buildActivity(SupportWebActivity.class, started).setup().get();
        assertEquals("http://127.0.0.1:18380/support/page?gameId=kefu-game", shadowOf(page.webView).getLastLoadedUrl());

        SupportJsInterface js = (SupportJsInterface) shadowOf(page.webView).getJavascriptInterface(SupportWebActivity.JS_INTERFACE_NAME);
        assertEquals("u-42", js.getUid());
        // The token is the lowercase hex MD5 of uid + channel + secret, here "u-42" +
        // "kefu-channel" + "kefu-secret"; the int passed to initSDK plays no part in it.
        String token = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest("u-42kefu-channelkefu-secret".getBytes(UTF_8)));
        assertEquals(token, js.getToken());
    }
}

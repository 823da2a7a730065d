/*
 * Adds one button that sends adaptCutout with no params through the demo FNSDK and traces the
 * result.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class Test_fnsdk_cutout extends TestGroup {

    public Test_fnsdk_cutout() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("刘海屏适配");
        addButton("适配刘海屏", "test_adaptCutout");
        addPanelEnd();
    }

    private void test_adaptCutout() {
        FNSDK.invoke("adaptCutout", new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // Only code and msg are traced; any data in the callback is ignored.
                trace("adaptCutout: " + code + ", " + msg);
            }
        });
    }
}

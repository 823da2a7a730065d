/*
 * Test group bound to the fnsdk class; onLoadUI opens a panel titled 韩国平台 (Korean platform) and
 * closes it with nothing added inside.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class TestAdapter_Korea extends TestGroup {

    public TestAdapter_Korea() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("韩国平台");

        addPanelEnd();
    }

}

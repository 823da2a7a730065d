/*
 * Test group bound to the fnsdk class; onLoadUI opens a panel titled 其他接口 (other interfaces) and
 * closes it with nothing added inside.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class Test_fnsdk_other extends TestGroup {

    public Test_fnsdk_other() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("其他接口");

        addPanelEnd();
    }

}

package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * Holds the values that the overseas tool groups (TestTool_Sound, TestTool_Voice) bind their inputs to.
 */
public class TestAdapter_Global extends TestGroup {

    public static final GlobalEnv.VarHolder mAdapterGlobalHolder = new GlobalEnv.VarHolder();

    public TestAdapter_Global() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("海外通用");

        addPanelEnd();
    }

}

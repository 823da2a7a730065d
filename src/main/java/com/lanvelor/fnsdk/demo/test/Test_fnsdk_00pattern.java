/*
 * Template for an SDK SPI test group. The constructor binds the group to "fnsdk", the UI adds one
 * empty described panel, and test_emptyFunc shows the call shape: build an FNParam, call
 * FNSDK.invoke with a function name, and receive code, msg and data in FNBack.onBack.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * SDK SPI方法，接口格式示例
 */
public class Test_fnsdk_00pattern extends TestGroup {

	public Test_fnsdk_00pattern() {
		setBindClass("fnsdk");
	}

	@Override
	public void onLoadUI(LinearLayout rootLayout) {
		addPanelStart("接口模块描述");

		addPanelEnd();
	}

	// invoke 接口调用示例
	private void test_emptyFunc() {
		FNParam data = new FNParam();
		data.put("key1", "value1");

		FNSDK.invoke("xxx", data, new FNBack() {
			@Override
			public void onBack(int code, String msg, FNParam data) {
			}
		});
	}
}

/*
 * Test panel that asks an OAID plugin, bound by class name, for the device OAID through
 * getOAIDFromPlugin and traces the result. The call is made only when FNSDK reports support;
 * otherwise the button does nothing.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

// 从插件获取OAID（开源OAID库）
public class TestTool_OaidGtOpen extends TestGroup {
	public TestTool_OaidGtOpen(){
		setBindClass("com.lanvelor.fnsdk.tool.acnoaid.FNToolAdapter");
	}

	public void onLoadUI(LinearLayout contentLayout) {
		addDivLine("开源OAID库接口");
		addButton("获取OAID", "test_getOAIDFromPlugin");
	}

	private void test_getOAIDFromPlugin() {
		boolean isSupport = FNSDK.isSupport("getOAIDFromPlugin");
		if(isSupport) {
			FNParam params = new FNParam();
			FNSDK.invoke("getOAIDFromPlugin", params, new FNBack() {
				@Override
				public void onBack(int code, String msg, FNParam data) {
					// Code 1 is success, and only then is data read for "oaid". Any other code
					// traces the code and message.
					if (code == 1) {
						trace("获取OAID成功，OAID：" + data.get("oaid"));
					}
					else {
						trace("获取OAID失败，code：" + code + "，msg：" + msg);
					}
				}
			});
		}
	}
}

/*
 * Test panel for a scan plugin, bound by class name. Its one button opens the scanner through
 * openQRScan when FNSDK reports support and traces the outcome.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class TestTool_QRScan extends TestGroup {
	public TestTool_QRScan(){
		setBindClass("com.lanvelor.fnsdk.tool.fnscan.FNToolAdapter");
	}

	public void onLoadUI(LinearLayout contentLayout) {
		addDivLine("扫码插件特殊接口");
		addButton("打开扫码", "test_openQRScan");
	}

	private void test_openQRScan() {
		boolean isSupport = FNSDK.isSupport("openQRScan");
		if(isSupport) {
			FNParam params = new FNParam();
			// callbackInfo is sent with the request as a fixed string.
			params.put("callbackInfo" , "xxxxxxx");
			FNSDK.invoke("openQRScan", params, new FNBack() {
				@Override
				public void onBack(int code, String msg, FNParam data) {
					// Codes 1, -1 and -2 trace success, failure and cancel. Any other code is
					// ignored, and data is not read here.
					if (code == 1) {
						trace("扫码成功");
					}
					else if (code == -1) {
						trace("扫码失败");
					}
					else if (code == -2) {
						trace("扫码取消");
					}
				}
			});
		}
	}
}

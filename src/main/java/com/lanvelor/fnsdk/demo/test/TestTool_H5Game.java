/*
 * Test panel for an in-app web game plugin. Two checkboxes are bound to the GlobalEnv keys
 * isFullScreen and isNeeCommonParam, and an input line keeps a game URL in this panel's own mEnv.
 * Four buttons then call the plugin through FNSDK. Both show calls turn the flags into strings,
 * and the direct-game call also adds the URL. The callbacks report a "state" integer that is read
 * with -99 as the default.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class TestTool_H5Game extends TestGroup {
	/**
	 * Per-instance holder for the gameUrl input, written by bindVar and read in test_showH5Game.
	 * It is not shared through GlobalEnv.
	 */
	private GlobalEnv.VarHolder mEnv = new GlobalEnv.VarHolder();
	public TestTool_H5Game(){
		setBindClass("com.lanvelor.fnsdk.tool.h5game.FNToolAdapter");
	}
	
	public void onLoadUI(LinearLayout contentLayout) {
		addDivLine("webView小游戏插件");
		// The listener body is empty. The checkbox reaches the SDK only through the GlobalEnv key
		// it is bound to, which the two show methods read.
		GlobalEnv.bind("isFullScreen", addCheckBox("WebView是否全屏", new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		}));
		GlobalEnv.bind("isNeeCommonParam", addCheckBox("是否附加公共参数", new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		}));
		addNextLine();
		addButton("检查游戏中心", "test_checkShowH5GameCenter");
		addButton("打开游戏中心", "test_showH5GameCenter");
		// setDefaultText pre-fills the field, and bindVar stores its text in mEnv under "gameUrl".
		addInputLine("gameUrl", "直接打开游戏", "test_showH5Game").setDefaultText("http://cocos-games.fir.show/games/0000086-tyt-2.4.4/index.html").bindVar(mEnv, "gameUrl");
		addButton("清除游戏缓存","test_releaseH5Game");
	}

	private void test_checkShowH5GameCenter() {
		FNSDK.invoke("checkShowH5GameCenter", new FNParam(), new FNBack() {
			@Override
			public void onBack(int code, String msg, FNParam data) {
				if (data != null) {
					// If the plugin sends no state, the -99 default leads to the hide branch, just
					// like any other non-zero value.
					int state = data.get("state", -99);
					if (state == 0) {
						LogUtil.i("显示小游戏中心");
					} else {
						LogUtil.i("隐藏小游戏中心");
					}
				}
			}
		});
	}

	private void test_showH5GameCenter() {
		FNParam param = new FNParam();
		// The default of true is used when the key is absent, and appending "" turns the value
		// into its text form, e.g. "true".
		param.put("isFullScreen", GlobalEnv.get("isFullScreen", true) + "");
		param.put("isNeeCommonParam", GlobalEnv.get("isNeeCommonParam", true) + "");
		FNSDK.invoke("showH5GameCenter", param, new FNBack() {
			@Override
			public void onBack(int code, String msg, FNParam data) {
				if (data != null) {
					int state = data.get("state", -99);
					// States other than -1 and 0 are ignored here.
					if (state == -1) {
						//webView打开失败
					}else if (state == 0) {
						LogUtil.i("隐藏小游戏中心");
					}
				}
			}
		});
	}

	private void test_showH5Game(){
		FNParam param = new FNParam();
		param.put("isFullScreen", GlobalEnv.get("isFullScreen", true) + "");
		param.put("isNeeCommonParam", GlobalEnv.get("isNeeCommonParam", true) + "");
		// The URL comes from mEnv, not GlobalEnv, so only this panel's input line affects it.
		param.put("url", mEnv.get("gameUrl"));
		FNSDK.invoke("showH5Game", param, new FNBack() {
			@Override
			public void onBack(int code, String msg, FNParam data) {
				if (data != null) {
					int state = data.get("state", -99);
					LogUtil.i("state : " + state + " code:" + code + " msg: " + msg);
				}
			}
		});
	}

	private void test_releaseH5Game(){
		// Called with only a function name, so no parameters are sent and no result is received.
		FNSDK.invoke("releaseH5Game");
	}
}

/*
 * Adds two buttons that open forum pages through the SDK. Each handler checks support, sends fixed
 * forum and topic ids, and logs the callback's code and message.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 华为平台特殊接口
 */
public class TestAdapter_HuaWei4X extends TestGroup {

	public TestAdapter_HuaWei4X() {
		setBindClass("com.lanvelor.fnsdk.platform.FNAdapterHuaWei4X");
	}
	
	@Override
	public void onLoadUI(LinearLayout layout_functions) {
		
		addDivLine("华为平台特殊接口");

		// The second argument must match a private method name below, the only link between the
		// button and its handler.
		addButton("论坛版块详情页跳转（deepLink）", "test_openForumPage");
		addNextLine();

		addButton("论坛帖子详情页跳转（deepLink）", "test_openTopicPage");

	}

	/**
	 * 论坛版块详情页跳转
	 */
	private void test_openForumPage() {

		String action = "openForumPage";

		if(!FNSDK.isSupport(action)){
			return;
		}

		FNParam param = new FNParam();
		// Both jumps send the same forum_id; the topic jump adds topic_id on top of it.
		param.put("forum_id", "1004517");

		//调用相应的接口
		FNSDK.invoke(action, param, new FNBack() {
			@Override
			public void onBack(int resultCode, String msg, FNParam extras) {
				LogUtil.i("openForumPage callback: code = "+resultCode+", msg = "+msg);
			}
		});
	}

	/**
	 * 论坛帖子详情页跳转
	 */
	private void test_openTopicPage() {

		String action = "openTopicPage";

		if(!FNSDK.isSupport(action)){
			return;
		}

		FNParam param = new FNParam();
		param.put("forum_id", "1004517");
		// The topic id is kept as a string, so all 19 digits are passed exactly as written, with
		// no numeric parsing here.
		param.put("topic_id", "2344233872488472579");

		//调用相应的接口
		FNSDK.invoke(action, param, new FNBack() {
			@Override
			public void onBack(int resultCode, String msg, FNParam extras) {
				LogUtil.i("openTopicPage callback: code = "+resultCode+", msg = "+msg);
			}
		});
	}
}

/*
 * Test panel for a voice plugin that uploads a recorded file and downloads it again. Three input
 * lines keep the upload path, save path and language in TestAdapter_Global.mAdapterGlobalHolder.
 * Upload sends the path, role ID, server ID and language to "uploadVoice" and stores the returned
 * vcode in the static mVoiceCode. Download sends the save path, that vcode and the server ID to
 * "downloadVoice". Upload must therefore succeed before download, because mVoiceCode starts empty.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.util.common.toast.ToastUtils;
import com.lanvelor.fnsdk.demo.FNKey;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class TestTool_Voice extends TestGroup {

	/**
	 * 上传下载文本框key绑定
	 */
	private static final String KEY_PLUGIN_VOICE_UPLOAD_PATH = "plugin_voice_upload_path";
	/**
	 * Keys into the shared holder; the input lines bind to them and the test methods read them
	 * when they run.
	 */
	private static final String KEY_PLUGIN_VOICE_DOWNLOAD_PATH = "plugin_voice_download_path";
	private static final String KEY_PLUGIN_VOICE_LANGUAGE = "plugin_voice_language";
	/**
	 * 上传成功返回的vcode,用于下载语音
	 */
	private static String mVoiceCode = "";

	public TestTool_Voice() {
		setBindClass("com.lanvelor.fnsdk.tool.voice.FNToolAdapter");
	}

	@Override
	public void onLoadUI(LinearLayout rootLayout) {
		addDivLine("语音上传下载插件");

		addButton("上传录音",
				"test_uploadVoice");
		addButton("下载录音",
				"test_downloadVoice");
		//路径保存在本地
		addInputLine("输入上传语音文件路径")
				.bindVar(TestAdapter_Global.mAdapterGlobalHolder,
						KEY_PLUGIN_VOICE_UPLOAD_PATH)
				.setDefaultText("/sdcard/");
		addInputLine("输入语音文下载保存路径")
				.bindVar(TestAdapter_Global.mAdapterGlobalHolder,
						KEY_PLUGIN_VOICE_DOWNLOAD_PATH)
				.setDefaultText("/sdcard/Music/111.mp3");
		addInputLine("输入语言")
				.bindVar(TestAdapter_Global.mAdapterGlobalHolder,
						KEY_PLUGIN_VOICE_LANGUAGE)
				.setDefaultText("en");

	}

	/**
	 * 上传语音
	 */
	private void test_uploadVoice () {
		SsjjFNParams data = new SsjjFNParams();
		//上传文件路径
		data.add("voicePath", TestAdapter_Global.mAdapterGlobalHolder.get(KEY_PLUGIN_VOICE_UPLOAD_PATH));
		//角色id
		data.add("roleId",GlobalEnv.get(FNKey.FNKEY_roleId));
		//区服id
		data.add("serverId",GlobalEnv.get(FNKey.FNKEY_serverId));
		//上传语音语言
		data.add("lang", TestAdapter_Global.mAdapterGlobalHolder.get(KEY_PLUGIN_VOICE_LANGUAGE));
		SsjjFNSDK.getInstance().invoke(getActivity(), "uploadVoice", data, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data) {
				String dbgMsg = "";
				if (code == 0) {
					mVoiceCode = data.get("vcode");
					dbgMsg += "\n";
					LogUtil.i(dbgMsg);
					showMsg("上传成功：\n[vcode]: " + mVoiceCode);
				} else {
					dbgMsg += "\n";
					LogUtil.i(dbgMsg);
					// The failure branch also overwrites mVoiceCode with the callback's vcode, so
					// a failed upload replaces a code stored by an earlier success.
					mVoiceCode = data.get("vcode");
					showMsg("上传失败:" + mVoiceCode + ",msg:" + msg);
				}
			}
		});
	}

	/**
	 * 下载语音
	 */
	private void test_downloadVoice () {
		SsjjFNParams data = new SsjjFNParams();
		data.add("savePath",TestAdapter_Global.mAdapterGlobalHolder.get(KEY_PLUGIN_VOICE_DOWNLOAD_PATH));
		//vcode
		data.add("vcode",mVoiceCode);
		//区服id
		data.add("serverId",GlobalEnv.get(FNKey.FNKEY_serverId));
		SsjjFNSDK.getInstance().invoke(getActivity(), "downloadVoice", data, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data) {
				String dbgMsg = "";
				if (code == 0) {
					// A successful download also replaces mVoiceCode with the vcode in the
					// response.
					mVoiceCode = data.get("vcode");
					String savePath = data.get("savePath");
					showMsg("下载成功：\n[vcode]: " + mVoiceCode + "\n\n[savePath]: " + savePath);

				} else {
					showMsg("下载失败：\n" + msg);
				}
				// Runs for both outcomes and logs the url field of the response.
				dbgMsg += "\n[url]: " + data.get("url");
				dbgMsg += "\n";
				LogUtil.i(dbgMsg);
			}
		});
	}



	/**
	 * Logs the plain message, then shows it as a toast with the demo tag in front.
	 */
	private void showMsg(String msg){
		LogUtil.i(msg);
		ToastUtils.toastMsg(getContext(), "【demo】" + msg);
	}

}

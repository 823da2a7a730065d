/*
 * Static settings read across the platform package at runtime. In the shown code,
 * `isUseNativeSplash` decides whether the launcher activity is redirected, and `nativeSplashStyle`
 * picks the splash background and image in both splash activities. Every field is public, static
 * and non-final, so any code may reassign it, and each read sees the latest value.
 */
package com.lanvelor.fnsdk.platform;

/**
 * `nativeSplashStyle` is compared only with 0; every other value selects the black background and
 * the dark landscape image.
 */
public class FNConfigHaoYouKB {
	public static String VERSION = "1.4.4.5-20260709";
	public static String fn_gameId = "YOUR_FN_GAME_ID";
	public static String fn_platformId = "1314";
	public static String fn_platformTag = "hykb";
	public static String gameId = "YOUR_GAME_ID"; // 好游快爆游戏id号
	// 0 指横屏，1 指竖屏
	public static int orientation = 0;
	// 游戏是否是付费游戏
	public static boolean isPaidGame = false; // true 为付费游戏
	
	// gts
	public static String gtsGameId = "YOUR_GTS_GAME_ID";
	public static String gstKey = "YOUR_GTS_KEY";
	public static String gtsChannel = "3839";
	
	//客服渠道
	public static String kefuChannel = "hykb";
	public static String kefuSecret = "YOUR_KEFU_SECRET";
	
	// 网游存档参数
	public static String commonCloudArchiveAppId = "YOUR_CLOUD_ARCHIVE_APP_ID"; // 和游快爆网游存档参数
	public static String commonCloudArchiveAppKey = "YOUR_CLOUD_ARCHIVE_APP_KEY";
	public static String publicKey = ""; // 秘钥
	
	public static String dlcKey = "YOUR_DLC_KEY";

	// 订单状态查询服务地址
	public static String orderStatusHost = "http://127.0.0.1:18381";

	//社区id
	public static String forumId = "";

	// 默认为false，为true时候使用原生闪屏启动
	public static boolean isUseNativeSplash = false;

	// 原生闪屏样式，和 isUseNativeSplash 配合使用
	// 白色背景的就0
	// 黑色背景的就1
	public static int nativeSplashStyle = 0;

	public static int paidGameCheckDelay = 0;
	
	public static boolean isDebug = false; 	
}

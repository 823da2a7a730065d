/*
 * Connects the framework's adapter calls (init, login, pay, event logging, exit) to the Hykb SDK
 * modules and to GtsStat event reporting. init stores the activity and listener, registers two
 * FNEventManager observers and runs initReal. initReal checks the network, starts the aux SDK and,
 * once that succeeds and control is back on the UI thread, starts login, billboard, an optional
 * paid-game license check, DLC and cloud archive. Login results pass through hykbUserListener into
 * toUser, which builds the SsjjFNUser and caches mUid for later log calls. pay gets an order id
 * from SsjjFNLogManager, launches HykbPay and also schedules server-side order polls on a
 * one-thread executor, which reports a confirmed order to GtsStat at most once.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.brivino.sdk.stat.GtsStat;
import com.m3839.sdk.achievement.HykbAchievement;
import com.m3839.sdk.achievement.bean.HykbAchievementInfo;
import com.m3839.sdk.achievement.listener.HykbAchievementInitListener;
import com.m3839.sdk.achievement.listener.HykbAchievementListener;
import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.billboard.HykbBillboard;
import com.m3839.sdk.billboard.listener.BillBoardInitListener;
import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;
import com.m3839.sdk.dlc.listener.HykbDLCInitListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.paid.HykbCheckListener;
import com.m3839.sdk.paid.HykbPaidChecker;
import com.m3839.sdk.pay.HykbPay;
import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpBeforeRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpOnResponseListener;
import com.lanvelor.fnsdk.core.http.FNHttpRequest;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListenerImpl;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;
import com.lanvelor.fnsdk.core.log2.ChannelEnv;
import com.xmaq.cloudarchive.manage.CloudArchiveManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterHaoYouKB extends SsjjFNAdapter {
	/**
	 * Activity last passed to init, login or pay; callbacks that fire later (network dialog,
	 * channel readers, order checks, login and logout) use this field rather than their own
	 * parameter.
	 */
	private Activity mActivity;
	/**
	 * Set by the login and switch callbacks and by logLoginFinish, cleared by the "logout" event
	 * observer; passed as the user id to SsjjFNLogManager and GtsStat.
	 */
	private String mUid = "";
    private String mNickName = "";
    private String mLoginTypeDesc = "";
    /**
     * Both listeners start as Impl objects built with null, so a callback that arrives before
     * setUserListener or init has a non-null target; setUserListener and init replace them.
     */
    private SsjjFNUserListener mUserListener = new SsjjFNUserListenerImpl(null);
    private SsjjFNInitListener mInitListener = new SsjjFNInitListenerImpl(null);

    /**
     * The flag is separate from the value so that an empty channel result is cached as well and
     * the reflective lookups in getAdChannel run only once.
     */
    private boolean mHasCachedAdChannel = false;
    private String mCachedAdChannel = "";

    private String mRoleId = "";
    private String mRoleName = "";
    /**
     * Level starts at "1" until logSelectServer, logRoleLevel or logEnterGame supplies one.
     */
    private String mRoleLevel = "1";
    private String mServerId = "";
    private String mServerName = "";

	/**
	 * Built once at class load from the configured host, so the host must be set before this class
	 * is first used.
	 */
	private static final String CHECK_ORDER_STATUS_URL = FNConfigHaoYouKB.orderStatusHost + "/sdk/api/check_order_status.php";
	private static final String CHECK_ORDER_STATUS_SIGN_KEY = "";

	/**
	 * onActivityResult reruns initReal when a result comes back with this request code.
	 */
	private static final int SPLASH_REQUEST_CODE = 4399;
	
	/**
	 * Copies this platform's ids into the shared FNConfig statics; toUser later writes
	 * FNConfig.fn_platformId and fn_gameId into the login JSON.
	 */
	FNAdapterHaoYouKB() {
        FNConfig.fn_gameId = FNConfigHaoYouKB.fn_gameId;
        FNConfig.fn_platformId = FNConfigHaoYouKB.fn_platformId;
        FNConfig.fn_platformTag = FNConfigHaoYouKB.fn_platformTag;
    }

    @Override
    public boolean isSurportFunc(String func) {
        // Returns true only for these four names; the last two are the ones invoke handles.
        return isIn(func
                , SsjjFNTag.FUNC_switchUser
                , SsjjFNTag.FUNC_logout
                , "onRequestPermissionsResult"
                , "onConfigurationChanged"
        );
    }
    
	@Override
	public void init(final Activity activity, final SsjjFNInitListener listener) {
		// All setup runs on the UI thread, and the fields are assigned before initReal because
		// initReal and its callbacks read mActivity and mInitListener.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity = activity;
				mInitListener = listener;
				// Publishes this instance through a static field of HaoYouKBApplication.
				HaoYouKBApplication.mAdapter = FNAdapterHaoYouKB.this;
				SsjjFNLogManager.getInstance().logAppOpen(activity);
				SsjjFNSplashManager.showSplash(activity);
				registerLogoutCallback();
				registerDlcPurchaseCallback();
				initReal();
			}
		});
	}

	private void initReal() {
		// On false a blocking dialog is already showing; its retry button reruns initReal, so
		// mInitListener gets no callback until a later attempt gets past this check.
		if (!checkNetworkStatus(mActivity, mInitListener)){
			return;
		}

		// Aux init comes first; the login module and everything after it start only from its
		// onSucceed, so an aux failure reaches mInitListener.onFailed with no login init at all.
		HykbAuxSDK.init(mActivity, FNConfigHaoYouKB.gameId, FNConfigHaoYouKB.orientation,
			new HykbV2AuxInitListener() {
				@Override
				public void onSucceed() {
					LogUtil.i("");

					// 切换到UI线程
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Only the login module's result reaches mInitListener; billboard,
							// license check, DLC and cloud archive are started right after this
							// call without waiting, and their outcomes are only logged.
							HykbLogin.init(mActivity, FNConfigHaoYouKB.gameId, FNConfigHaoYouKB.orientation, new HykbV2InitListener() {
								@Override
								public void onSucceed() {
									LogUtil.i("");
									if (mInitListener != null){
										mInitListener.onSucceed();
									}
								}

								@Override
								public void onFailed(final int code, final String msg) {
									if (mInitListener != null){
										// Failure text is code then message, e.g. code 1001 with
										// msg "x" gives "1001, msg: x".
										mInitListener.onFailed("" + code + ", msg: " + msg);
									}
								}
							});

							HykbLogin.setDebug(FNConfigHaoYouKB.isDebug);

							// Login, failure and account-switch results from the SDK all go to
							// hykbUserListener, which turns them into framework user callbacks.
							HykbLogin.setUserListener(hykbUserListener);

							//公告初始化
							HykbBillboard.init(mActivity, FNConfigHaoYouKB.gameId, FNConfigHaoYouKB.orientation, billBoardInitListener);

							// The delay is configured in seconds and converted to milliseconds,
							// e.g. 3 becomes 3000 ms; the Handler is created on the UI thread, so
							// the check runs on the main looper.
							if (FNConfigHaoYouKB.isPaidGame) {
								// 延迟验证付费游戏的进入权限
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										LogUtil.i("开始验证用户是否有权限进入游戏");
										HykbPaidChecker.checkLicense(mActivity, FNConfigHaoYouKB.gameId,
												FNConfigHaoYouKB.publicKey, FNConfigHaoYouKB.orientation,
												new HykbCheckListener() {
													@Override
													public void onAllowEnter() {
														LogUtil.i("");
													}

													@Override
													public void onReject(int code, String errorMsg) {
														LogUtil.i("");
														HaoYouKBApplication.finishAllActivity(); //结束整个应用进程
														android.os.Process.killProcess(android.os.Process.myPid());
														System.exit(0);
													}
												});
									}
								}, FNConfigHaoYouKB.paidGameCheckDelay * 1000L);
							}

							// DLC初始化
							initDLC(mActivity);

							//公共云存初始化
							initCommonCloudArchive(mActivity);
						}
					});
				}

				@Override
				public void onFailed(int code, String message) {
					LogUtil.i("" + code + ", msg: " + message);
					if (mInitListener != null){
						mInitListener.onFailed("" + code + ", msg: " + message);
					}
				}
			});
	}

    //成就初始化
    private void initAchievement(Activity activity) {
        // Called from login success and from account switch, never at startup; the listener it
        // installs only logs progress and completion.
        HykbAchievement.init(activity, FNConfigHaoYouKB.gameId, new HykbAchievementInitListener() {
            @Override
            public void onSucceed() {
                LogUtil.i("成就模块初始化成功");
                HykbAchievement.setListener(new HykbAchievementListener() {
                    @Override
                    public void onAchievementIncremented(HykbAchievementInfo hykbAchievementData) {
                        LogUtil.i("成就增量回调，成就id：" + hykbAchievementData.getAchievementId() + "，步数" + hykbAchievementData.getStep());
                    }

                    @Override
                    public void onAchievementCompleted(List<HykbAchievementInfo> list) {
                        // Only the first entry of the completed list is logged.
                        LogUtil.i("成就完成回调，成就id：" + list.get(0).getAchievementId() + "，步数" + list.get(0).getStep());
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                LogUtil.i("成就模块初始化失败 code: " + code + ", msg: " + message);
            }
        });
    }

    //公共云存初始化
    private void initCommonCloudArchive(Activity activity) {
        String appId = FNConfigHaoYouKB.commonCloudArchiveAppId;
        String appKey = FNConfigHaoYouKB.commonCloudArchiveAppKey;

        // Cloud archive is set up with the application context and only when both id and key are
        // configured; otherwise it is skipped without a log of the reason.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            LogUtil.i("");
            CloudArchiveManager.INSTANCE.initAppIdAndKey(activity.getApplication(), appId, appKey);
        }
    }

	//公告初始化监听
	private final BillBoardInitListener billBoardInitListener = new BillBoardInitListener() {
		@Override
		public void onSucceed() {
			LogUtil.i("公告模块初始化成功");
		}

		@Override
		public void onFailed(int code, String msg) {
			LogUtil.i("" + code + ", msg: " + msg);
		}
	};

	/**
	 * Filled by a successful DLC init with one object per SKU (skuId as a string, price,
	 * linePrice) and never cleared in this class, so each successful init appends to it;
	 * getDlcInfoArray returns this same instance.
	 */
	private final JSONArray dlcInfoArray = new JSONArray();
	/**
	 * Set before the SKU loop, so if building an entry throws, the flag stays true with only the
	 * entries added so far.
	 */
	private boolean isDlcInitSucc = false;

	//DLC初始化
	private void initDLC(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String dlcKey = FNConfigHaoYouKB.dlcKey;
				// DLC starts only when a dlcKey is configured; otherwise the flag stays false and
				// the array empty.
				if (!TextUtils.isEmpty(dlcKey)) {
					LogUtil.i("DLC模块初始化");

					HykbDLC.init(activity, FNConfigHaoYouKB.gameId, dlcKey, new HykbDLCInitListener() {
						@Override
						public void onSucceed(HykbDLCInitData hykbDLCInitData) {
							LogUtil.i("" + hykbDLCInitData.getList().size());
							isDlcInitSucc = true;
							try{
								for (int i = 0; i < hykbDLCInitData.getList().size(); i++){
									HykbDLCSkuInfo skuInfo = hykbDLCInitData.getList().get(i);
									LogUtil.i("DLC列表：i : " + i + ", skuId: " + skuInfo.getSkuId()
											+ ", price: " + skuInfo.getPrice());
									JSONObject dlcInfo = new JSONObject();
									// skuId goes through String.valueOf so callers always read a
									// string, whatever type the SDK returns.
									dlcInfo.put("skuId", String.valueOf(skuInfo.getSkuId()));
									dlcInfo.put("price", skuInfo.getPrice());
									dlcInfo.put("linePrice", skuInfo.getLinePrice());
									dlcInfoArray.put(dlcInfo);
								}
							} catch (Exception e){
								e.printStackTrace();
							}
						}

						@Override
						public void onFailed(int code, String message) {
							LogUtil.i("" + code + ", msg: " + message);
						}
					});
				} else {
					LogUtil.i("");
				}
			}
		});
	}

	public boolean isDlcInitSucc(){
		return isDlcInitSucc;
	}

	public JSONArray getDlcInfoArray(){
		return dlcInfoArray;
    }

	private boolean checkNetworkStatus(final Activity activity, final SsjjFNInitListener initListener){
		// 资源fn_init_continue_no_net为true时无网也继续
		Resources res = activity.getResources();
		// getIdentifier returns 0 when the app defines no such string, and then the network check
		// below always runs.
		int resId = res.getIdentifier("fn_init_continue_no_net", "string", activity.getPackageName());
		if(resId != 0) {
			String strContinueNoNet = res.getString(resId);
			// Any case of "true" (e.g. "TRUE") skips the network check entirely.
			if("true".equalsIgnoreCase(strContinueNoNet)) {
				return true;
			}
		}

		// 检查网络, 无网则给出提示
		if(!SsjjFNUtility.checkNet(mActivity)) {
			AlertDialog.Builder builder = getAlertDialogBuilder(mActivity);
			builder.setTitle("网络连接异常，可尝试以下操作");
			builder.setMessage("1、检查网络连接是否正常\n2、游戏是否开启网络权限");
			builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					HaoYouKBApplication.finishAllActivity(); //结束整个应用进程
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int i) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initReal();
						}
					});
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.setCancelable(false);
			alertDialog.show();

			return false;
		}

		return true;
	}

	/**
	 * 通过反射以AlertDialog.THEME_DEVICE_DEFAULT_LIGHT风格创建Builder，失败时使用默认Builder
	 * @param context
	 * @return
	 */
	private AlertDialog.Builder getAlertDialogBuilder(Context context){
		AlertDialog.Builder builder = null;
		try {
			// Only the first nested class whose name ends in "Builder" is tried; any reflection
			// failure leaves builder null and the plain constructor below is used.
			Class<?>[] declaredClasses = AlertDialog.class.getDeclaredClasses();
			for (Class<?> innerClass : declaredClasses) {
				if (innerClass.getName().endsWith("Builder")) {
					Constructor<?> declaredConstructor = innerClass.getConstructor(new Class[]{Context.class,int.class});
					builder = (AlertDialog.Builder) declaredConstructor.newInstance(new Object[]{context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT});
					break;
				}
			}
		} catch (Exception e) {
		}

		if(builder == null) {
			builder = new AlertDialog.Builder(context);
		}
		return builder;
	}
    
    /**
     * 	设置注册用户的监听器
     */
    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        // May be set to null; the login callbacks check for null before calling it.
        mUserListener = listener;
    }
    
    /**
     * 	登录，已有快爆用户时直接回调登录成功
     */
    @Override
    public void login(final Activity activity) {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNLogManager.getInstance().logBeforeLogin();

				mActivity = activity;

				// With a user already held by the SDK, success is reported at once and toUser runs
				// with isCache true, which adds access_token2; otherwise HykbLogin.login starts
				// the UI and the result arrives in hykbUserListener.
				HykbUser hykbUser = HykbLogin.getUser();
				if (hykbUser != null) {
					final SsjjFNUser user = toUser(HykbLogin.getUser(), true);
					mUid = user.uid;
					if (mUserListener != null) {
						LogUtil.i("登录校验成功");
						mUserListener.onLoginSucceed(user);
					}
				} else {
					HykbLogin.login(mActivity);
				}
			}
		});
    }

	/**
	 * Receives the results of HykbLogin.login and switchAccount; each success updates mUid and the
	 * nickname and login-type fields through toUser before notifying mUserListener.
	 */
	private final HykbUserListener hykbUserListener = new HykbUserListener() {
		@Override
		public void onLoginSucceed(HykbUser hykbUser) {
			initAchievement(mActivity);

			// isCache false, so access_token2 is written as an empty string for a fresh login.
			final SsjjFNUser user = toUser(hykbUser, false);
			mUid = user.uid;
			if (mUserListener != null) {
				LogUtil.i("登录校验成功");
				mUserListener.onLoginSucceed(user);
			}
		}

		@Override
		public void onLoginFailed(final int code, final String msg) {
			if (mUserListener != null) {
				LogUtil.i("登录失败");
				// Every other code becomes a failure text such as "登录失败 code = 1000, msg = x" for
				// code 1000 and msg "x".
				if (code == 2003) {
					// 玩家主动取消登录
					mUserListener.onLoginCancel();
				} else {
					mUserListener.onLoginFailed("登录失败 code = " + code + ", msg = " + msg);
				}
			}
		}

		@Override
		public void onSwitchUser(HykbUser hykbUser) {
			LogUtil.i("切换账号成功 " + hykbUser.toString());
			initAchievement(mActivity);

			final SsjjFNUser user = toUser(hykbUser, false);
			mUid = user.uid;
			if (mUserListener != null) {
				// A switch is reported through onSwitchUser, not onLoginSucceed, so the framework
				// can tell it apart from a first login.
				mUserListener.onSwitchUser(user);
			}
		}
	};

	/**
	 * Besides building the user, this updates mNickName and mLoginTypeDesc, which getNickName and
	 * logLoginFinish read; user.name is always an empty string and ext carries the JSON built
	 * here.
	 */
	private SsjjFNUser toUser(HykbUser userData, boolean isCache) {
		JSONObject json = new JSONObject();
		//先从usrData当中获取所需的信息
		String uid = userData.getUserId();
		String username = "";
		// The same timestamp goes into "ts" and into the token2 hash, so both sides hash the same
		// value.
		String loginTs = "" + System.currentTimeMillis();
		// 账户类型（1快爆账号 4qq 5微信 6微博）
		String loginType = userData.getType();

		mNickName = userData.getNick();
		mLoginTypeDesc = getLoginTypeDesc(loginType);
		
		try {
			json.put("uid", uid);
			json.put("name", username);
			json.put("sdkVersion", "1.0.0");
			json.put("fnpid", FNConfig.fn_platformId);
			json.put("fngid", FNConfig.fn_gameId);
			json.put("ts", loginTs);
			
			// Concatenating with "" means a null token is written as the text "null" rather than
			// omitted.
			json.put("access_token", "" + userData.getAccessToken());
			
			//生成token2，用于和服务器验证真实性
			if (isCache) {
				String detalKey = "";
				// token2 is the MD5 of uid, the configured fn_gameId, the output of
				// SsjjFNUtility.dd and the timestamp, in that order, so changing any part or the
				// order changes the hash.
				String token2 = SsjjFNUtility.md5(uid + FNConfigHaoYouKB.fn_gameId + SsjjFNUtility.dd(detalKey) + loginTs);
				json.put("access_token2", token2);
			} else {
				json.put("access_token2", "");
			}
			
		} catch (JSONException e) {
			// A JSON error is only printed; the user is still returned with whatever fields were
			// put before it.
			e.printStackTrace();
		}

		SsjjFNUser user = new SsjjFNUser();
		user.uid = uid;
        user.name = username;
		user.ext = json.toString();
		return user;
	}

    /**
     * Maps "1", "4", "5" and "6" to labels; any other value, including null (equalsIgnoreCase on a
     * literal accepts null), gives an empty label, which is then sent in GtsStat.loginEvent.
     */
    private String getLoginTypeDesc(String loginType) {
        String desc = "";
        if ("1".equalsIgnoreCase(loginType)) {
            desc = "快爆";
        } else if ("4".equalsIgnoreCase(loginType)) {
            desc = "qq";
        } else if ("5".equalsIgnoreCase(loginType)) {
            desc = "微信";
        } else if ("6".equalsIgnoreCase(loginType)) {
            desc = "微博";
        }

        return desc;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getUid() {
        return mUid;
    }
    
    public String getRoleId() {
        return mRoleId;
    }
    
    /**
     * 	登出快爆账号并回调登出
     */
    @Override
    public void logout(Activity activity) {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// onLogout fires right after asking the SDK to log out, without waiting for an SDK
				// result; mUid is cleared only by the "logout" event observer.
				HykbLogin.logout(mActivity);
			mUserListener.onLogout();
			}
		});
    }
    
    /**
     * 	切换快爆账号
     */
    @Override
    public void switchUser(Activity activity) {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The result arrives in hykbUserListener.onSwitchUser.
				HykbLogin.switchAccount(mActivity);
			}
		});
    }
    
    /**
     * 	下单后调用快爆支付
     */
    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
	    		mActivity = activity;
	    		
	        	// Example: callbackInfo "abc", serverId "12", uid "u9" give "c__abcs__12u__u9",
	        	// sent to getOrderId under the key "callback".
	        	final String productExt = "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId + "u__" + productInfo.uid;
	        	
	        	JSONObject json = new JSONObject();
	        	try {
					json.put("callback", productExt);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
	        	
		        SsjjFNLogManager.getInstance().getOrderId(productInfo, json.toString(),  new SsjjFNOrderListener() {
		            @Override
		            public void onException(final SsjjFNException exception) {
		                Log.d("fnsdk", "order fail: " + exception.getMessage());
		                activity.runOnUiThread(new Runnable() {
		                    @Override
		                    public void run() {
		                        if (listener != null) {
		                            listener.onFailed("下单失败！\n" + exception.getMessage());
		                        }
		                    }
		                });
		            }
		
		            @Override
		            public void onCompleted(final Bundle data) {
		                activity.runOnUiThread(new Runnable() {
		                    @Override
		                    public void run() {

							// 平台方订单：订单id_uid 用_分隔
							mFNSDKOrderId = data.getString("orderId") + "_" + productInfo.uid;
							// 取订单id部分
							String merchOutTradeNo = mFNSDKOrderId.split("_")[0];

                            //发起支付
		                    String extraParams = merchOutTradeNo + "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId + "u__" + productInfo.uid;
		                    //强制校验，关键金额信息
		                    try {
								// The price must be a whole number string: "6" passes, "6.00"
								// fails with a failure callback, and then neither the order check
								// nor the payment starts.
								Integer.valueOf(productInfo.price);
							} catch (NumberFormatException e1) {
								e1.printStackTrace();
								listener.onFailed("金额格式不正确，price=" + productInfo.price);
								return;
							}

		            		HykbPayInfo orderInfo = new HykbPayInfo();

		            		// ext repeats the callback string with the merchant order number in
		            		// front, e.g. "123c__abcs__12u__u9".
		            		orderInfo.cpOrderId = merchOutTradeNo;
		            		orderInfo.money = productInfo.price;
		            		orderInfo.goodsName = productInfo.productName;
		            		orderInfo.ext = extraParams;
		            		try {
								// A non-numeric serverId falls back to server 0 instead of
								// stopping the payment.
								orderInfo.server = Integer.parseInt(productInfo.serverId);
							} catch (Throwable e) {
								e.printStackTrace();
								orderInfo.server = 0;
							}

		            		// 启动支付后的补单查询
							startCheckPayOrder(merchOutTradeNo, new SsjjFNProduct(productInfo));

		                    // Order polling has already started at this point and runs whatever
		                    // the client result is; the GtsStat recharge event comes only from a
		                    // confirmed poll, never from onSucceed below.
		                    HykbPay.pay(mActivity, orderInfo, new HykbV2PayListener() {
								@Override
								public void onSucceed(HykbPayInfo hykbPayInfo) {
									LogUtil.i("支付成功");
									if (listener != null) {
										listener.onSucceed();
									}
								}

								@Override
								public void onFailed(HykbPayInfo hykbPayInfo, int errorCode, String errorMsg) {
									LogUtil.i("支付失败： code = " + errorCode + ", msg = " + errorMsg);

									// Only these two codes are reported as a cancel; every other
									// code becomes a failure with its code and message.
									if(errorCode == 3001 || errorCode == 6001){
										if (listener != null) {
											listener.onCancel();
										}
									} else{
										if (listener != null) {
											listener.onFailed("code = " + errorCode + ", msg = " + errorMsg);
										}
									}
								}
							});

		                }
		            });
		            }
		        });
	       
			}
		});
    }

    /**
     * Holds the last order as orderId_uid and is overwritten by every pay call.
     */
    private String mFNSDKOrderId = "";
    /**
     * Each entry is the wait before the next check, so checks run about 10, 15, 20, 25, 35, 55 and
     * 155 seconds after pay, seven at most.
     */
    private static final int[] CHECK_ORDER_DELAY_SECONDS = new int[]{10, 5, 5, 5, 10, 20, 100};
    /**
     * Orders with an active poll chain, which stops a second chain for the same id; accessed only
     * through the synchronized helpers because the UI thread and background threads both touch it.
     */
    private final Set<String> mCheckingPayOrders = new HashSet<>();
    /**
     * Orders already reported to GtsStat; it only grows, so a reported order can neither be
     * reported again nor polled again.
     */
    private final Set<String> mReportedPayOrders = new HashSet<>();
    /**
     * Created lazily with one thread and recreated when missing or shut down, e.g. after
     * onDestroy.
     */
    private ScheduledExecutorService mOrderCheckExecutor;

    /**
     * code 0 or 1 means confirmed, -1 means not yet known (also used for network or parse
     * failures), and any other value ends polling.
     */
    private interface CheckOrderCallback {
        void onCallback(int code, String cpOrderId, String msg, Object ret);
    }

    private void startCheckPayOrder(final String orderId, final SsjjFNProduct product) {
        // An empty order id or a null product is logged and ignored, so no chain starts.
        if (TextUtils.isEmpty(orderId) || product == null) {
            LogUtil.i("" + orderId);
            return;
        }

        // Returns false for an order already being checked or already reported.
        if (!addCheckingPayOrder(orderId)) {
            LogUtil.i("" + orderId);
            return;
        }

        scheduleCheckPayOrder(orderId, product, 0);
    }

    private void scheduleCheckPayOrder(final String orderId, final SsjjFNProduct product, final int checkIndex) {
        // Reached after the seventh check returns -1: the order leaves the checking set without
        // any report.
        if (checkIndex >= CHECK_ORDER_DELAY_SECONDS.length) {
            LogUtil.i("" + orderId);
            removeCheckingPayOrder(orderId);
            return;
        }

        if (mOrderCheckExecutor == null || mOrderCheckExecutor.isShutdown()) {
            mOrderCheckExecutor = Executors.newScheduledThreadPool(1);
        }

        int delaySeconds = CHECK_ORDER_DELAY_SECONDS[checkIndex];
        LogUtil.i("快爆Gts充值查询将在 " + delaySeconds + " 秒后执行, orderId = " + orderId + ", checkIndex = " + (checkIndex + 1));
        // The callback runs on whatever thread FNHttp uses to deliver the response, and the next
        // check is scheduled from there, keeping the chain going.
        mOrderCheckExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                checkPayOrderStat(orderId, new CheckOrderCallback() {
                    @Override
                    public void onCallback(int code, String cpOrderId, String msg, Object retValue) {
                        String retParamsStr = retValue == null ? "" : String.valueOf(retValue);
                        LogUtil.i("" + orderId
                                + ", code = " + code
                                + ", cpOrderId = " + cpOrderId
                                + ", msg = " + msg
                                + ", ret = " + retParamsStr);

                        // Confirmed: the order leaves the checking set and is reported to GtsStat
                        // with the product's price and name only if markPayOrderReported says it
                        // is the first time.
                        if (code == 0 || code == 1) {
                            removeCheckingPayOrder(orderId);
                            if (markPayOrderReported(orderId)) {
                                postGtsRechargeSuccess(product.price, product.productName);
                            } else {
                                LogUtil.i("" + orderId);
                            }
                            return;
                        } else if (code == -1) {
                            // Pending or failed request: wait for the next delay in the table.
                            scheduleCheckPayOrder(orderId, product, checkIndex + 1);
                            return;
                        } else {
                            LogUtil.i("" + orderId + ", code = " + code);
                            removeCheckingPayOrder(orderId);
                        }
                    }
                });
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * Sends a signed GET with five-second connect and read timeouts. An empty body, missing "code"
     * or unparsable JSON all leave code at -1, so the poller retries; on a parse error msg holds
     * the raw body. An exception before the request is sent also yields -1.
     */
    private void checkPayOrderStat(Context context, final String fnOrder, final CheckOrderCallback callback) {
        try {
            String rawFnPid = FNInfo.getRawFNPid();
            // The sign is the MD5 of the raw fn pid, the order id and the sign key, in that order.
            String sign = SsjjFNUtility.md5(rawFnPid + fnOrder + CHECK_ORDER_STATUS_SIGN_KEY);

            FNHttp.create()
                    .url(CHECK_ORDER_STATUS_URL)
                    .method("GET")
                    .addParam("fnpid", rawFnPid)
                    .addParam("orderId", fnOrder)
                    .addParam("sign", sign)
                    .beforeRequestAsync(new FNHttpBeforeRequestListener() {
                        @Override
                        public void beforeRequest(FNHttpRequest request) {
                            // Environment fields are added just before the request is sent, and
                            // only those that are non-empty.
                            addOrderCheckEnvParam(request);
                        }
                    })
                    .connTimeout(5000)
                    .readTimeout(5000)
                    .onResponse(new FNHttpOnResponseListener() {
                        @Override
                        public void onResponse(FNHttpResponse response) {
							String ret = response.data;
							int code = -1;
							String cpOrderId = "";
							String msg = "";

							if (!TextUtils.isEmpty(ret)) {
								try {
									JSONObject json = new JSONObject(ret);
									if (json.has("code")) {
										code = json.getInt("code");
									}
									if (json.has("msg")) {
										msg = json.getString("msg");
									}
									if (json.has("cpOrderId")) {
										cpOrderId = json.getString("cpOrderId");
									}
								} catch (Exception e) {
									e.printStackTrace();
									msg = "" + ret;
								}
							}

							if (callback != null) {
								callback.onCallback(code, cpOrderId, msg, ret);
							}
						}
                    }).exec(context);
        } catch (Throwable ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onCallback(-1, "", "get order err, msg: " + ex.getMessage(), null);
            }
        }
    }

    private void checkPayOrderStat(final String fnOrder, final CheckOrderCallback callback) {
        // Uses the last stored activity as the context for the request.
        checkPayOrderStat(mActivity, fnOrder, callback);
    }


    private void addOrderCheckEnvParam(FNHttpRequest request) {
        try {
            addParamIfNotEmpty(request, "channelTypeId", ChannelEnv.channelTypeId);
            addParamIfNotEmpty(request, "channelType", ChannelEnv.channelType);
            addParamIfNotEmpty(request, "gameId", ChannelEnv.fngid);
            addParamIfNotEmpty(request, "fnchannel", ChannelEnv.fnchannel);
            addParamIfNotEmpty(request, "pkgName", ChannelEnv.pkg);
            addParamIfNotEmpty(request, "did", ChannelEnv.deviceId);
            addParamIfNotEmpty(request, "cid", ChannelEnv.cid);
            addParamIfNotEmpty(request, "oid", ChannelEnv.oid);
            addParamIfNotEmpty(request, "aid", ChannelEnv.aid);
            addParamIfNotEmpty(request, "projectId", ChannelEnv.projectId);
            addParamIfNotEmpty(request, "rid", ChannelEnv.rid);
            addParamIfNotEmpty(request, "sdkVersion", ChannelEnv.sdkVer);
            addParamIfNotEmpty(request, "appVersion", ChannelEnv.appVer);
            addParamIfNotEmpty(request, "osVersion", ChannelEnv.osVer);
            addParamIfNotEmpty(request, "device", ChannelEnv.deviceName);
            addParamIfNotEmpty(request, "androidId", ChannelEnv.androidId);
            // User, role and server values come from SsjjFNLogManager, not from this adapter's own
            // role fields.
            addParamIfNotEmpty(request, "uid", SsjjFNLogManager.getInstance().getUid());
            addParamIfNotEmpty(request, "roleId", SsjjFNLogManager.getInstance().getRoleId());
            addParamIfNotEmpty(request, "roleName", SsjjFNLogManager.getInstance().getRoleName());
            addParamIfNotEmpty(request, "serverId", SsjjFNLogManager.getInstance().getServerId());
        } catch (Throwable ex) {
            // A failure here is only printed; the request goes out with the parameters added
            // before it.
            ex.printStackTrace();
        }
    }

    private void addParamIfNotEmpty(FNHttpRequest request, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            request.addParam(key, value);
        }
    }

    private synchronized boolean addCheckingPayOrder(String orderId) {
        if (mReportedPayOrders.contains(orderId) || mCheckingPayOrders.contains(orderId)) {
            return false;
        }
        mCheckingPayOrders.add(orderId);
        return true;
    }

    private synchronized void removeCheckingPayOrder(String orderId) {
        mCheckingPayOrders.remove(orderId);
    }

    /**
     * Returns true only on the first call for an id, which keeps a recharge from being reported
     * twice.
     */
    private synchronized boolean markPayOrderReported(String orderId) {
        if (mReportedPayOrders.contains(orderId)) {
            return false;
        }
        mReportedPayOrders.add(orderId);
        return true;
    }

    private void postGtsRechargeSuccess(String price, String productName) {
        try {
            // Price is parsed as a float, e.g. "6" gives 6.0; an unparsable price is printed and
            // no event is sent.
            float priceValue = Float.parseFloat(price);
            GtsStat.rechargeEvent(priceValue, productName).commit();
            LogUtil.i("快爆Gts充值成功事件上报");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the three reflective readers in order, then FNInfo.getFNChannel, then an empty string;
     * the first result, even an empty one, is cached for the life of this adapter and returned on
     * later calls.
     */
    protected synchronized String getAdChannel() {
        if (mHasCachedAdChannel) {
            LogUtil.i("" + mCachedAdChannel);
            return mCachedAdChannel;
        }

		String adChannel;

		// 依次尝试头条、快手、广点通，都没有时使用FN渠道

		// 第一步：尝试读取头条。
		String toutiaoChannel = getToutiaoChannel();
		if (!TextUtils.isEmpty(toutiaoChannel)){
			LogUtil.i("");
			adChannel = toutiaoChannel;
		} else {

			// 第二步：尝试读取快手。
			String kuaishouChannel = getKuaishouChannel();
			if (!TextUtils.isEmpty(kuaishouChannel)) {
				LogUtil.i("");
				adChannel = kuaishouChannel;
			} else {

				// 第三步：尝试读取广点通。
				String gdtChannel = getGDTChannel();
				if(!TextUtils.isEmpty(gdtChannel)) {
					LogUtil.i("");
					adChannel = gdtChannel;
				} else {
					LogUtil.i("");
					adChannel = FNInfo.getFNChannel();
					if(adChannel == null)
						adChannel = "";
				}
			}
		}

        mCachedAdChannel = adChannel;
        mHasCachedAdChannel = true;
        return adChannel;
    }

	/**
	 * Calls a static getChannel(Context) by reflection; a missing class or method, a failed call
	 * or a null result all give an empty string.
	 */
	private String getKuaishouChannel() {
		String channelId = "";
		try {
			LogUtil.i("反射调用快手接口获取渠道id");
			Class<?> clazz = Class.forName("com.kwai.monitor.payload.TurboHelper");
			Method method_getChannel = clazz.getMethod("getChannel", Context.class);
			channelId =  (String)method_getChannel.invoke(null, mActivity);
			LogUtil.i("快手渠道id：" + channelId);
			// 打印apk路径
			String sourceDir = mActivity.getApplicationInfo().sourceDir;
			LogUtil.i("sourceDir：" + sourceDir);
			if(channelId == null || channelId.isEmpty()) {
				channelId = "";
			}
		} catch (Exception e) {
			channelId = "";
			LogUtil.exceptionLog(e);
		}

		return channelId;
	}

    /**
     * Same reflective pattern as getKuaishouChannel; tried first in getAdChannel.
     */
    private String getToutiaoChannel() {
        String channelId = "";
        try {
            LogUtil.i("反射调用头条接口获取渠道id");
            Class<?> clazz = Class.forName("com.bytedance.hume.readapk.HumeSDK");
            Method method_getChannel = clazz.getMethod("getChannel", Context.class);
            channelId =  (String)method_getChannel.invoke(null, mActivity);
            LogUtil.i("头条渠道id：" + channelId);
            if(channelId == null || channelId.isEmpty()) {
                channelId = "";
            }
        } catch (Exception e) {
            channelId = "";
            LogUtil.exceptionLog(e);
        }

        return channelId;
    }

    /**
     * Same reflective pattern; the last reader tried before falling back to the framework channel.
     */
    private String getGDTChannel() {
        String channelId = "";
        try {
            LogUtil.i("反射调用广点通接口获取渠道id");
            Class<?> clazz = Class.forName("com.lanvelor.fnsdk.tool.gdt_action.ChannelReaderUtil");
            Method method_getChannel = clazz.getMethod("getChannel", Context.class);
            channelId =  (String)method_getChannel.invoke(null, mActivity);
            LogUtil.i("广点通渠道id：" + channelId);
            if(channelId == null || channelId.isEmpty()) {
                channelId = "";
            }
        } catch (Exception e) {
            channelId = "";
            LogUtil.exceptionLog(e);
        }
        return channelId;
    }

	/**
	 * Reports a DLC purchase to GtsStat straight from the event, separately from the order polling
	 * used for pay.
	 */
	private void registerDlcPurchaseCallback() {
		String[] events = new String[]{"onDlcPurchaseSuccess"};

		FNEventManager.getInstance().addObserver(events, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
				if(ssjjFNParams != null){
					String eventName = ssjjFNParams.get("eventName");
					String eventState = ssjjFNParams.get("eventState");
					String eventData = ssjjFNParams.get("eventData");
					Log.i("fnsdk", "=== fnsdk receive event=" + eventName + ", state=" + eventState + ", data=" + eventData);

					// Reports only when the event is "onDlcPurchaseSuccess" and its state is "1";
					// eventData is parsed as JSON for price and goods name, the name defaulting to
					// "DLC".
					if(eventName.equalsIgnoreCase("onDlcPurchaseSuccess") && "1".equalsIgnoreCase(eventState)){
						SsjjFNParams params = new SsjjFNParams();
						params.fromJson(eventData);
						String price = params.get("price"); // DLC价格
						String goodsName = params.get("goodsName", "DLC"); // DLC商品

						try {
							// A missing or unparsable price stops the report, and the error is
							// only printed.
							float priceValue = Float.parseFloat(price);
							GtsStat.rechargeEvent(priceValue, goodsName).commit();
							LogUtil.i("" + priceValue + ", goodsName = " + goodsName);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

    /**
     * Registered from init so that logout results coming through FNEventManager clear the login
     * state here.
     */
    private void registerLogoutCallback() {
        String[] events = new String[]{"logout"};

        FNEventManager.getInstance().addObserver(events, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                if(ssjjFNParams != null){
                    String eventName = ssjjFNParams.get("eventName");
                    String eventState = ssjjFNParams.get("eventState");
                    String eventData = ssjjFNParams.get("eventData");
                    Log.i("fnsdk", "=== fnsdk receive event=" + eventName + ", state=" + eventState + ", data=" + eventData);

                    // 登出成功时清空登录信息
                    if(eventName.equalsIgnoreCase("logout") && "1".equalsIgnoreCase(eventState)){
                        // Only the uid, login-type label and GtsStat uid are cleared; mNickName
                        // and the role fields keep their values.
                        mUid = "";
                        mLoginTypeDesc = "";
                        GtsStat.setUid("");
                    }
                }
            }
        });
    }

    @Override
    public void logLoginFinish(String uid) {
        // A blank uid does not overwrite the current mUid, but the raw value is still passed on to
        // the log manager.
        if (uid != null && uid.trim().length() > 0) {
            mUid = uid;
        }
        SsjjFNLogManager.getInstance().logLoginFinish(uid);

        //Gts上报登录事件
        GtsStat.setUid(mUid);
        // The login-type label comes from the last toUser call, so login must have completed
        // before this for the label to be set.
        GtsStat.loginEvent(mLoginTypeDesc, true).commit();
        LogUtil.i("" + mUid + ", loginType = " + mLoginTypeDesc);
    }

    /**
     * 	选服事件
     * 
     * @param roleLevel
     */
    @Override
    public void logSelectServer(String roleLevel, String userName, String serverId) {
        // The stored mUid is sent to the log manager, not a caller-supplied uid.
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, userName, serverId);
    }

    /**
     * 	创建角色事件
     * @param roleId
     */
    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        mServerName = serverName;
        // The role name is logged both with SsjjFNLogManager and as a GtsStat create-role event.
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);

        //Gts上报创建角色事件
        GtsStat.createRoleEvent(roleName).commit();
        LogUtil.i("快爆Gts创建角色事件上报");
    }

    /**
     * 	升级事件
     * 
     * @param roleLevel
     */
    @Override
    public void logRoleLevel(String roleLevel, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
        //Gts上报角色等级事件
        try {
            // The level must parse as an int, e.g. "12" is reported and "12a" is printed and
            // skipped, though SsjjFNLogManager above still got it.
            int level = Integer.parseInt(roleLevel);
            GtsStat.updateLevelEvent(level).commit();
            LogUtil.i("快爆Gts角色等级事件上报");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 	进入游戏事件
     * 
     * @param roleLevel
     */
    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        // Only caches the role and server fields; no SsjjFNLogManager or GtsStat event is sent
        // here.
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;
    }
    
    @Override
    public void exit(SsjjFNExitListener listener) {
        // Releases the login, paid checker, DLC and achievement modules, then calls onCompleted.
        HykbLogin.releaseSDK();
        HykbPaidChecker.release();
        HykbDLC.releaseSDK();
        HykbAchievement.releaseSDK();
        listener.onCompleted();
    }
    
    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
        // No platform exit dialog is shown; the framework's onExit is called at once.
        listener.onExit();
    }
    
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Cancels pending order checks; a later pay creates a new executor in
        // scheduleCheckPayOrder.
        if(mOrderCheckExecutor != null){
            mOrderCheckExecutor.shutdownNow();
            mOrderCheckExecutor = null;
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// initReal is also run from init, so a returning result with this code starts the SDK init
		// sequence again.
		if(requestCode == SPLASH_REQUEST_CODE) {
			initReal();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean invoke(Activity activity, String func, SsjjFNParams in, SsjjFNListener listener) {
		// Returns true for the two supported names; the first is matched ignoring case, the second
		// exactly.
		boolean result = false;
        
        // 目前支持事件 onRequestPermissionsResult  onConfigurationChanged
		
        if (func.equalsIgnoreCase("onRequestPermissionsResult")) {
            result = true;
        }

        if (func.equals("onConfigurationChanged")) {
            result = true;
            // Reads the configuration object from the params and does nothing else with it.
            in.getObj("configuration");
        }

		return result;
	}

}

/*
 * Test panel for an event-logging plugin. Each button calls a public method that first asks FNSDK
 * whether the matching API exists; if it does not, an alert is shown and the method stops.
 * Otherwise it builds an FNParam and invokes the API. The purchase, role-login and custom-event
 * logs send no callback. getAfUid is the only method that reads a result, and it queries twice:
 * once with an ordinary FNBack and once through reflection and a dynamic proxy that refers to the
 * SDK classes only by name.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.util.Ut;
import com.lanvelor.fnsdk.demo.FNKey;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TestTool_HaiwaiEvent extends TestGroup
{
	public void onLoadUI(LinearLayout contentLayout) {
		addButton("购买成功日志", "logPayFinish");
		addButton("角色登录日志", "logRoleLogin");
		addInputLine("事件名", "发送自定义事件"  , "logEventLog").bindGlobalVar("eventName");
		addButton("获取afUid" , "getAfUid");
		addButton("设置customerUserId" , "setCustomerUserId");
	}
	
	public void logPayFinish() {
		if (!checkFuncSupport("func_logPayFinish")) {
			return;
		}
		
		FNParam params = new FNParam();
		// The amount is the "price" entry of the product info entered in Test_fnsdk_base. The
		// order ID and currency code are fixed strings.
		params.put("param_pay_money", Test_fnsdk_base.getInputProductInfo().get("price"));
		params.put("param_pay_orderid", "685123181512567231561");
		params.put("param_pay_currencycode", "USD");
		FNSDK.invoke("func_logPayFinish", params);
	}

	public void logRoleLogin() {
		if (!checkFuncSupport("hw_api_logRoleLoginLog")) {
			return;
		}

		FNParam params = new FNParam();
		// Role name and ID are taken from GlobalEnv under the FNKey constants.
		params.put("hw_param_log_roleName", GlobalEnv.get(FNKey.FNKEY_roleName));
		params.put("hw_param_log_roleId", GlobalEnv.get(FNKey.FNKEY_roleId));
		FNSDK.invoke("hw_api_logRoleLoginLog", params);
	}

	public void logEventLog() {
		if (!checkFuncSupport("hw_api_logEventLog")) {
			return;
		}

		FNParam params = new FNParam();
		// The event name is whatever the input line above has bound to the global "eventName".
		params.put("hw_param_logEventName", GlobalEnv.get("eventName"));
		FNSDK.invoke("hw_api_logEventLog", params);
	}

	public void getAfUid() {
		if (!checkFuncSupport("hw_api_getAfUid")) {
			return;
		}

		FNParam param = new FNParam();
		FNSDK.invoke("hw_api_getAfUid", param, new FNBack() {
			@Override
			public void onBack(int errCode, String errMsg, FNParam data) {
				// Here 1 means success, and data is read only in that case. Any other code shows
				// the failure toast.
				if (errCode == 1) {
					String afUid = data.get("hw_param_afUid");
					Ut.toastMsg(getActivity() , "afuid: " + afUid);
				}
				else {
					Ut.toastMsg(getActivity() , "afuid获取失败");
				}
			}
		});

        // 通过反射和动态代理再调用一次
        FNBackProxy proxy = new FNBackProxy();
        // Loads FNBack, FNSDK and FNParam by name and builds an FNBack proxy with the activity's
        // class loader. It then looks up invoke(String, FNParam, FNBack) and calls it with null
        // parameters. Any lookup or call failure is caught and printed, so only the direct call
        // above reports a result.
        try {
            Class<?> clsFnBack = Class.forName("com.lanvelor.fnsdk.lib.sdk.FNBack");
            Object fnBack = Proxy.newProxyInstance(getActivity().getClassLoader(),new Class<?>[]{clsFnBack}, proxy);
            Class<?> clsFnSdk = Class.forName("com.lanvelor.fnsdk.lib.sdk.FNSDK");
            Class<?> clsParams = Class.forName("com.lanvelor.fnsdk.lib.sdk.FNParam");
            Method methodInvoke = clsFnSdk.getMethod("invoke", String.class, clsParams, clsFnBack);
            methodInvoke.invoke(clsFnSdk,"hw_api_getAfUid", null, fnBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Receives every call made on the proxy FNBack and returns null for all of them. Only onBack
     * with code 1 leads to a toast.
     */
    private class FNBackProxy implements  InvocationHandler{

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if ("onBack".equals(method.getName())) {
                // The instanceof test guards the unboxing of the code. args[2] is the FNParam,
                // whose get is also reached by reflection.
                if (args[0] instanceof Integer && ((Integer)args[0]) == 1) {
                    try {
                        Class<?> clsParams = Class.forName("com.lanvelor.fnsdk.lib.sdk.FNParam");
                        Method methodGet = clsParams.getMethod("get", String.class);
                        String afUid = (String) methodGet.invoke(args[2], "hw_param_afUid");
                        Ut.toastMsg(getActivity() , "afuid: " + afUid);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }

	public void setCustomerUserId() {
		if (!checkFuncSupport("hw_api_setCustomerUserId")) {
			return;
		}

		FNParam param = new FNParam();
		param.put("hw_param_customerUserId", "xxxxxxxxxxx");
		FNSDK.invoke("hw_api_setCustomerUserId", param);
	}
	
	/**
	 * Shows an alert naming the unsupported API and returns false, and callers return at once.
	 * Returns true when FNSDK reports support.
	 */
	private boolean checkFuncSupport(String apiName) {
		if (!FNSDK.isSupport(apiName)) {
			alert("不支持该方法：" + apiName);
			return false;
		}
		return true;
	}
}

/*
 * A base class for a test screen. loadUI stores the activity, the root layout and the logger, then
 * hands the root layout to the subclass's onLoadUI. The log, trace, toast and alert helpers
 * forward to that logger and do nothing until one is set. existBindClass decides, through
 * Class.forName, whether the classes a group is bound to are present. SharedPreferences keys are
 * prefixed with the subclass's simple name.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.lib.sdk.FNParam;

public abstract class AbsGroup {
    private Activity mContext;
    private LinearLayout mRootLayout;

    private String mBindClassName;

    /**
     * Stays null until loadUI runs. Until then every logging helper is a no-op.
     */
    private TestLogger mTestLogger = null;
    public interface TestLogger {
        void alert(String title, String msg, OnAlertClickListener listener);
        void toast(String msg);
        void log(String msg);
        void trace(String msg);
    }

    /**
     * SDK 初始化回调， 用于测试 SDK 初始化数据
     */
    public void onFNInitFinish(int resultCode, String msg, FNParam data) {
    }

    public abstract void onLoadUI(LinearLayout vPanel);
    /**
     * The fields are assigned before onLoadUI so that the subclass can already use getContext,
     * getActivity and the logger while building its views.
     */
    public void loadUI(Activity context, LinearLayout lyRoot, TestLogger logger) {
        mContext = context;
        mRootLayout = lyRoot;
        mTestLogger = logger;

        onLoadUI(lyRoot);
    }

    public LinearLayout getRootLayout() {
        return mRootLayout;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mContext;
    }

    /**
     * Rejects null or "", and throws from the setter, not at lookup time. The error text names
     * setDetectClass.
     */
    public void setBindClass(String className) {
        if(isEmpty(className)) {
            throw new RuntimeException(
                    getClass().getSimpleName() + ": setDetectClass 的参数 className 不能为空");
        }
        mBindClassName = className;
    }

    /**
     * With no bind class set, the result is true. Otherwise the tag is split on '|'. For example,
     * with "pay|FNAdapterX" the result is true if either name loads. Blank segments are skipped. A
     * tag such as "|" splits to no segments and gives false.
     */
    public boolean existBindClass() {
        String classTag = mBindClassName;
        if(isEmpty(classTag)) {
            return true;
        }

        String[] clsTagArr = classTag.split("\\|");
        for (String cls : clsTagArr) {
            if(isEmpty(cls)) {
                continue;
            }
            if(existBindClassOne(cls)) {
                return true;
            }
        }

        return false;
    }

    private boolean existBindClassOne(String classTag) {
        if(isEmpty(classTag)) {
            return true;
        }

        if(classTag.equalsIgnoreCase("fnsdk")) {
            return true;
        }

        String fullClass;
        // A dotted name is used as is. "FNAdapterX" becomes com.lanvelor.fnsdk.platform.FNAdapterX,
        // and "pay" becomes com.lanvelor.fnsdk.tool.pay.FNToolAdapter.
        if(classTag.contains(".")) {
            fullClass = classTag;
        } else if(classTag.startsWith("FNAdapter")){
            fullClass = "com.lanvelor.fnsdk.platform." + classTag;
        } else {
            fullClass = "com.lanvelor.fnsdk.tool." + classTag + ".FNToolAdapter";
        }

        try {
            // forName also runs the class's static initializer. A missing class throws
            // ClassNotFoundException, and a failing initializer or a missing dependency a
            // LinkageError; either gives false.
            Class.forName(fullClass);
            return true;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }

    /**
     * For example, the key "amount" in _Sample becomes "_Sample:amount". The same key used in two
     * groups therefore maps to separate entries.
     */
    private String wrapSpKey(String key) {
        return getClass().getSimpleName() + ":" + key;
    }

    /**
     * 读取 SharePreference
     */
    public <T>T getFromSp(String key, T defVal) {
        key = wrapSpKey(key);
        return SPManager.getInstance().getFromSp(getContext(), key, defVal);
    }


    /**
     * 写入 SharePreference
     */
    public <T>void saveToSp(String key, T val) {
        key = wrapSpKey(key);
        SPManager.getInstance().saveToSp(getContext(), key, val);
    }

    public void log(String msg) {
        if(mTestLogger != null) {
            mTestLogger.log(msg);
        }
    }

    public void trace(String msg) {
        if(mTestLogger != null) {
            mTestLogger.trace(msg);
        }
    }

    public void toast(String msg) {
        if(mTestLogger != null) {
            mTestLogger.toast(msg);
        }
    }

    public void alert(String title, String msg) {
        alert(title, msg, null);
    }
    /**
     * The single-argument form passes "" as the title and no click listener.
     */
    public void alert(String msg) {
        alert("", msg, null);
    }
    public void alert(String title, String msg, OnAlertClickListener listener) {
        if(mTestLogger != null) {
            mTestLogger.alert(title, msg, listener);
        }
    }

    public interface OnAlertClickListener {
        void onClick();
    }

    /**
     * Unlike InputLine's check, this one does not trim, so "  " counts as non-empty.
     */
    public boolean isEmpty(String obj) {
        return obj == null || obj.isEmpty();
    }

}

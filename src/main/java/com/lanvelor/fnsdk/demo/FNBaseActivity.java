/*
 * Runs the SDK demo screen: it lays out a test panel beside a scrolling message console,
 * initializes the SDK, and forwards the Activity lifecycle and system callbacks to FNSDK. Messages
 * pass from trace into two in-memory lists that the list adapter renders, and test code reaches
 * the screen through the mLogger bridge handed to AllTest. The static instance and the
 * TraceChangeHolder singleton are shared with other code, and trace listeners receive the full raw
 * history. Startup order matters: views are bound before orientation, test UI and tracing, and the
 * test-server switch is applied before FNSDK.init.
 */
package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.util.ApkUtil;
import com.lanvelor.fnsdk.demo.test.AllTest;
import com.lanvelor.fnsdk.demo.ui.AbsGroup;
import com.lanvelor.fnsdk.demo.util.TextUtil;
import com.lanvelor.fnsdk.demo.util.UiUtil;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FNBaseActivity extends Activity {

    private ListView mLvTrace;
    private TextView mTvClear;
    private TextView mTvTitle;
    private LinearLayout mLayoutCustom;

    /**
     * Both lists are changed only inside runOnUiThread or from UI click handlers, so the adapter
     * never sees them change mid-layout; clearTrace empties the display list only.
     */
    private final List<TraceItem> mTraceListRaw = new ArrayList<>();
    private final List<TraceItem> mTraceListDisplay = new ArrayList<>();

    /**
     * Points at the most recently constructed or created activity, since both the constructor and
     * onCreate overwrite it.
     */
    public static FNBaseActivity instance = null;

    public FNBaseActivity() {
        super();
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, because every findViewById below depends on this layout being
        // inflated.
        setContentView(R.layout.fnsdk_demo_activity_main_v2);

        instance = this;
        // Clearing here keeps an activity that is created again from showing messages it traced
        // before.
        mTraceListRaw.clear();
        mTraceListDisplay.clear();

        initView();

        updateMsgOrientation();

        loadTestUI();

        // The platform SDK version comes from manifest meta-data and is traced only when that
        // entry exists and is non-empty.
        trace("蜂鸟版本: " + FNSDK.VERSION);
        String platVer = getMetaData("com.lanvelor.fnsdk.PLAT_VER");
        if (!isEmpty(platVer)) {
            trace("平台SDK版本: " + platVer);
        }

        trace("onCreate");

        // The title is built after the SDK init call, because it reads values from FNInfo.
        initFNSDK();
        initTitle();
    }

    private void setFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);

                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);

                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void initView() {
        mLayoutCustom = findViewById(R.id.fn_layout_custom);
        mTvTitle = findViewById(R.id.fn_title);

        mTvClear = findViewById(R.id.fn_btn_clear);
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTrace();
            }
        });

        mLvTrace = findViewById(R.id.fn_list);
        // The adapter reads mTraceListDisplay, so adding to that list and calling
        // notifyDataSetChanged is what makes a message appear.
        mLvTrace.setAdapter(mTraceAdapter);
        mLvTrace.setDividerHeight(0);

        mLvTrace.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the full message text even when the row is collapsed, because it reads
                // the item, not the TextView.
                TextUtil.copyToClipboard(FNBaseActivity.this, mTraceListDisplay.get(position).msg);
                toast("已拷贝到剪贴板");
                return true;
            }
        });

        mLvTrace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void loadTestUI() {
        // mLogger gives the test groups access to log, trace, toast and alert on this activity.
        AllTest.getInstance().loadUI(this, mLayoutCustom, mLogger);
    }

    private void updateMsgOrientation() {
        boolean isLandscape = UiUtil.isLandscape(this);

        LinearLayout layoutAll = findViewById(R.id.fn_layout_all);
        // Landscape puts the test panel and console side by side; portrait stacks them, and only
        // the divider line for the current layout is shown.
        layoutAll.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        findViewById(R.id.fn_line_for_horizontal).setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        findViewById(R.id.fn_line_for_vertical).setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        FrameLayout layoutMsg = findViewById(R.id.fn_layout_trace);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutMsg.getLayoutParams();
        // Sets the console's share of the row or column, for example weight 5 in landscape and 6
        // in portrait, against the weights of its siblings in the layout.
        params.weight = isLandscape ? 5 : 6;
        layoutMsg.setLayoutParams(params);
    }

    private void initTitle() {
        String fngtag = FNInfo.getValue("fngtag");
        if (!isEmpty(fngtag)) {
            // A tag such as abc becomes (abc), so the title reads like App - gid(abc), ptag; an
            // empty tag leaves nothing between the gid and the comma.
            fngtag = "(" + fngtag + ")";
        }

        String title = ApkUtil.getAppName(this) + " - " + FNInfo.getFNGid() + fngtag + ", " + FNInfo.getFNPTag();

        mTvTitle.setText(title);
    }

    private String getMetaData(String key) {
        try {
            // Returns null on any failure, including a NullPointerException when the app has no
            // meta-data bundle at all.
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initFNSDK() {
        // Defaults to false, so the test server is used only when the flag was set in GlobalEnv.
        boolean isTestServerFN = GlobalEnv.get("isFNTestServer", false);
        if (isTestServerFN) {
            String msg = "注意：当前使用 蜂鸟测试服！";
            toast(msg);
            trace(msg);
            trace(msg);
            trace(msg);
            // Switches the SDK to the test server before FNSDK.init, so init already talks to that
            // server.
            setFNServerTest();
        }

        FNParam param = new FNParam();

        if (isTestServerFN) {
            param.put("isTestServerFN", "true");
        }
        // The SDK receives this activity as an object parameter rather than a string value.
        param.putObj("activity", this);
        FNSDK.init(param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // A code of 1 means success; only then are platform info, device info, cutout
                // adaptation and FN info requested.
                if(code == 1) {
                    log("初始化成功");
                    FNSDK.invoke("getPlatformInfo", new FNParam(), new FNBack() {
                        @Override
                        public void onBack(int code, String msg, FNParam data) {
                            String fngid = data.get("fngid");
                            String fnpid = data.get("fnpid");
                            String fnpidraw = data.get("fnpidraw");
                            String fnptag = data.get("fnptag");
                            String fnptagraw = data.get("fnptagraw");
                            String channelFN = data.get("channelFN");
                            // The whole result is logged as JSON, so every field the SDK returned
                            // shows up in logcat.
                            log("获取到的平台信息：" + data.toJson());
                        }
                    });

                    FNSDK.invoke("getDeviceInfo", new FNParam(), new FNBack() {
                        @Override
                        public void onBack(int code, String msg, FNParam data) {
                            String deviceId = data.get("deviceId");
                            String deviceName = data.get("deviceName");
                            String deviceType = data.get("deviceType");
                            String networkName = data.get("networkName");
                            String operatorName = data.get("operatorName");
                            String appVersion = data.get("appVersion");
                            String sdkVersion = data.get("sdkVersion");
                            String osVersion = data.get("osVersion");
                            String packageName = data.get("packageName");
                            String oaid = data.get("oaid");
                            String deviceIdRaw = data.get("deviceIdRaw");
                            String mnqTag = data.get("mnqTag");
                            String appName = data.get("appName");
                            String phoneBrand = data.get("phoneBrand");
                            log("获取到的设备信息：" + data.toJson());
                        }
                    });


                    // Passed with no parameters and no callback, so no result is reported back.
                    FNSDK.invoke("adaptCutout", null, null);

                    FNParam param = new FNParam();
                    param.put("mnqTag", "");
                    param.put("keyx", "");
                    FNSDK.invoke("getFNInfo", param, new FNBack() {
                        @Override
                        public void onBack(int code, String msg, FNParam data) {
                            String mnqTag = data.get("mnqTag");
                            String keyx = data.get("keyx");
                        }
                    });

                } else {
                    log("初始化失败");
                }
            }
        });

        // Registered straight after the init call, so AllTest is told about the init state through
        // this callback.
        test_setCallbackInitState();

        setCallbackHWCustomerServiceState();
    }

    private void setCallbackHWCustomerServiceState() {
        // Skipped when the current SDK does not support this callback, so unsupported channels get
        // no invoke call.
        if (!FNSDK.isSupport("setCallbackHWCustomerServiceState")) return;

        FNParam param = new FNParam();
        FNSDK.invoke("setCallbackHWCustomerServiceState", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {
                    // Falls back to 0 when the result has no unreadMessageCount entry.
                    int count = data.get("unreadMessageCount", 0);
                    Log.i("???", data.toJson().toString());
                    // The toast is posted to the UI thread, so it works whatever thread the SDK
                    // calls back on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FNBaseActivity.this, "未读消息条数：" + count, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void setFNServerTest() {
        try {
            // Looked up by name at run time; if the class or method is absent, the stack trace is
            // printed and startup goes on with the default server.
            Class<?> aClass = Class.forName("com.lanvelor.fnsdk.lang.SsjjFNLang");
            Method setFNSerTest = aClass.getMethod("setFNSerTest");
            setFNSerTest.invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void test_setCallbackInitState() {
        FNSDK.invoke("setCallbackInitState", new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                AllTest.getInstance().notifyFNInitFinish(code, msg, data);
            }
        });
    }


    public void log(String msg) {
        // Every line of a multi-line message gets the prefix, for example a\nb logs as two lines
        // that both start with fnsdk: [fndemo]:, and null logs as the text null.
        Log.i("fnsdk", "fnsdk: [fndemo]: " + (msg == null ? "null" : msg.replace("\n", "\nfnsdk: [fndemo]: ")));
    }

    public void toast(final String msg) {
        // The Thread object serves only as a Runnable and is never started; its run method
        // executes on the UI thread.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                Toast.makeText(FNBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void alert(final String title, final String msg, final AbsGroup.OnAlertClickListener listener) {
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                // A null title or message is shown as an empty string; the listener, if given,
                // runs after the dialog is dismissed.
                new AlertDialog.Builder(FNBaseActivity.this)
                        .setMessage(msg == null ? "" : msg)
                        .setTitle(title == null ? "" : title)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (listener != null) {
                                            listener.onClick();
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Passes each TestLogger call on to the activity method of the same name, so test code shares
     * this console and these toasts.
     */
    private final AbsGroup.TestLogger mLogger = new AbsGroup.TestLogger() {
        @Override
        public void log(String msg) {
            FNBaseActivity.this.log(msg);
        }

        @Override
        public void trace(String msg) {
            FNBaseActivity.this.trace(msg);
        }

        @Override
        public void toast(String msg) {
            FNBaseActivity.this.toast(msg);
        }

        @Override
        public void alert(String title, String msg, AbsGroup.OnAlertClickListener listener) {
            FNBaseActivity.this.alert(title, msg, listener);
        }
    };

    // 控制台消息

    public List<TraceItem> getTraceList() {
        // Returns the live raw list, not a copy, so callers see later messages and should only
        // read it on the UI thread.
        return mTraceListRaw;
    }

    /**
     * Each message goes to logcat and is also appended to both lists, on the UI thread, where the
     * list view reads them. The raw list keeps the full history, and the display list holds what
     * the screen shows.
     */
    public void trace(final String msg) {
        // The timestamp is taken when trace is called, not when the UI thread adds the item, so
        // the shown time reflects the call order.
        log(msg);

        final TraceItem item = new TraceItem();
        Date date = new Date();
        item.msg = msg;
        item.ts = date.getTime();
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                mTraceListRaw.add(item);
                mTraceListDisplay.add(item);
                mTraceAdapter.notifyDataSetChanged();
                // Selecting the index equal to the size scrolls the list to its last row, keeping
                // the newest message in view.
                mLvTrace.setSelection(mTraceListDisplay.size());
                // Listeners run during iteration of the holder's ArrayList, so one that adds or
                // removes listeners inside onTraceChange would cause a
                // ConcurrentModificationException.
                for (OnTraceChangeListener listener : TraceChangeHolder.getInstance().changeList) {
                    listener.onTraceChange(mTraceListRaw, item);
                }
            }
        });
    }

    public void clearTrace() {
        // Only the screen is cleared; the raw history, and so what listeners and getTraceList see,
        // keeps every message, including the clear notice traced next.
        mTraceListDisplay.clear();
        mTraceAdapter.notifyDataSetChanged();
        trace("已清屏");
    }

    private BaseAdapter mTraceAdapter = new BaseAdapter() {
        // One Date is reused for every row and reset from item.ts, so binding a row allocates no
        // new Date.
        private Date mDate = new Date();

        // The number of lines a row shows when its item is collapsed.
        private int DEFAULT_SHOW_LINE = 4;

        @Override
        public int getCount() {
            return mTraceListDisplay == null ? 0 : mTraceListDisplay.size();
        }

        @Override
        public Object getItem(int position) {
            return mTraceListDisplay == null ? null : mTraceListDisplay.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows report id 0, so list positions are the only way to tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(FNBaseActivity.this).inflate(R.layout.fnsdk_demo_trace_list_item, null);
            }

            final TextView tv = convertView.findViewById(R.id.fn_trace_tv_msg);
            TextView expand = convertView.findViewById(R.id.fn_trace_tv_expand);

            // Rows alternate shades, for example position 0 gets 0xfff0f0f0 and position 1 gets
            // 0xffe7e7e7, and the expand view takes the same color so it blends in.
            int bgColor = (position % 2 == 1) ? 0xffe7e7e7 : 0xfff0f0f0;
            convertView.setBackgroundColor(bgColor);
            expand.setBackgroundColor(bgColor);

            TraceItem item = mTraceListDisplay.get(position);
            mDate.setTime(item.ts);

            // Expanded items show every line; collapsed ones are cut to DEFAULT_SHOW_LINE lines.
            tv.setMaxLines(item.isExpanded ? Integer.MAX_VALUE : DEFAULT_SHOW_LINE);

            // A message traced at 12:03:45.120 reads [12:03:45.120] followed by a space and the
            // message.
            String text = mDateFormat.format(mDate) + " " + item.msg;
            tv.setText(text);

            return convertView;
        }
    };

    /**
     * The pattern wraps hours, minutes, seconds and milliseconds in brackets, giving a fixed-width
     * prefix for each row.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("[HH:mm:ss.SSS]");

    /**
     * One console message: its text, its creation time in epoch milliseconds, and whether the row
     * shows all of its lines.
     */
    public static class TraceItem {
        public String msg;
        public long ts;
        /**
         * Items start expanded, so a row shows its full text unless something sets this to false.
         */
        public boolean isExpanded = true;
    }

    public interface OnTraceChangeListener {
        /**
         * 消息列表已经添加msg
         * @param rawList 消息列表
         * @param added 新增的消息
         */
        void onTraceChange(List<TraceItem> rawList, TraceItem added);
    }
    /**
     * Process-wide registry of trace listeners, shared by every activity instance through the
     * single static holder.
     */
    public static class TraceChangeHolder {
        private final List<OnTraceChangeListener> changeList = new ArrayList<>();
        private static TraceChangeHolder mInstance = new TraceChangeHolder();
        public static TraceChangeHolder getInstance() {
            return mInstance;
        }

        public void add(OnTraceChangeListener listener) {
            // Null and already registered listeners are ignored, so each listener is notified at
            // most once per message.
            if (listener != null && !changeList.contains(listener)) {
                changeList.add(listener);
            }
        }
        public void remove(OnTraceChangeListener listener) {
            if (listener != null) {
                changeList.remove(listener);
            }
        }
        public void clear() {
            changeList.clear();
        }
    }

    private boolean isEmpty(String str) {
        return (str == null || str.isEmpty());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each lifecycle callback calls super first and then the FNSDK method of the same name, so
        // the SDK sees the events in the same order as the activity.
        FNSDK.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FNSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FNSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FNSDK.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        FNSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FNSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FNSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FNSDK.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Optional hooks are invoked only when FNSDK.isSupport reports them, with the arguments
        // packed into an FNParam under named keys.
        if (FNSDK.isSupport("onRequestPermissionsResult")) {
            FNParam param = new FNParam();
            param.putObj("requestCode", requestCode);
            param.putObj("permissions", permissions);
            param.putObj("grantResults", grantResults);
            FNSDK.invoke("onRequestPermissionsResult", param);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (FNSDK.isSupport("onSaveInstanceState")) {
            FNParam param = new FNParam();
            param.putObj("bundle", outState);
            FNSDK.invoke("onSaveInstanceState", param);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (FNSDK.isSupport("onRestoreInstanceState")) {
            FNParam param = new FNParam();
            param.putObj("bundle", savedInstanceState);
            FNSDK.invoke("onRestoreInstanceState", param);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateMsgOrientation();

        if (FNSDK.isSupport("onConfigurationChanged")) {
            FNParam param = new FNParam();
            param.putObj("configuration", newConfig);
            FNSDK.invoke("onConfigurationChanged", param);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (FNSDK.isSupport("onAttachedToWindow")) {
            FNSDK.invoke("onAttachedToWindow");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (FNSDK.isSupport("onWindowFocusChanged")) {
            FNParam param = new FNParam();
            param.putObj("hasFocus", hasFocus);
            FNSDK.invoke("onWindowFocusChanged", param);
        }
    }

    @Override
    public void onBackPressed() {
        // The SDK is told about the back press first, and the exit flow then starts every time;
        // super.onBackPressed is not called, so back never finishes the activity on its own.
        if (FNSDK.isSupport("onBackPressed")) {
            FNSDK.invoke("onBackPressed");
        }

        showExitDialog();
    }

    private void showExitDialog() {
        // Code 1 exits at once, FNCode.EXIT_GAME_DIALOG asks the game to show its own dialog, and
        // any other code leaves the app running.
        FNSDK.invoke("showExitDialog", new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                switch (code) {
                    case 1:
                        exitApp();
                        break;
                    case FNCode.EXIT_GAME_DIALOG:
                        showCustomExitDialog();
                        break;
                }
            }
        });
    }

    private void exitApp() {
        // Finishing and killing the process wait for the release callback, so the SDK can release
        // its resources before the process ends.
        FNSDK.invoke("release", new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                FNBaseActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    private void showCustomExitDialog() {
        // Confirming runs the same release-then-exit path as code 1; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("退出游戏").setMessage("确认退出码？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                exitApp();
            }
        }).setNegativeButton("返回游戏", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}

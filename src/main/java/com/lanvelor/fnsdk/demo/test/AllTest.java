/*
 * Singleton registry that builds the ordered list of test groups the demo screen shows. The
 * constructor registers groups by class, or by class name via reflection. A group is kept only if
 * it instantiates and reports that its bound class exists. loadUI and notifyFNInitFinish then fan
 * out to the kept groups in registration order, so the order of addClass calls decides the order
 * of the UI and of notifications.
 */
package com.lanvelor.fnsdk.demo.test;

import android.app.Activity;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.ui.AbsGroup;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.util.ArrayList;
import java.util.List;

public class AllTest {

    /**
     * Created eagerly when the class initialises, so every group is instantiated at that moment.
     */
    private static final AllTest mInstance = new AllTest();

    public static AllTest getInstance() {
        return mInstance;
    }

    private List<AbsGroup> mImpls = new ArrayList<>();

    private AllTest() {
        mImpls.clear();

		/*
		 *  base
		 */
        addClass(Test_fnsdk_base.class);
        addClass(Test_fnsdk_realname.class);
        addClass(Test_fnsdk_cutout.class);
        addClass(Test_fnsdk_share_to.class);
        addClass(Test_fnsdk_djpay.class);
        addClass(Test_fnsdk_picture.class);
        addClass(Test_fnsdk_voice.class);
        addClass(Test_fnsdk_sound.class);
        addClass(Test_fnsdk_fnjs.class);
        addClass(Test_fnsdk_captcha.class);
        addClass(Test_fnsdk_other.class);

        /*
         * invoke
         */
        addClass(Test_fnsdk_invoke.class);

        /*
         *  平台适配器
         */

        // hezi
        addClass(TestAdapter_4399Hezi.class);
        // haoyoukb
        addClass(TestAdapter_HaoYouKB.class);
        // haoyoukb_banshu
        addClass(TestAdapter_HaoYouKB_banshu.class);
        // MiGuCloud
        addClass(TestAdapter_Migu_Cloud.class);
        // HuaWei4X
        addClass(TestAdapter_HuaWei4X.class);
        // BanShu4399Hezi
        addClass(TestAdapter_4399Hezi_banshu.class);
        // JRTT2
        addClass(TestAdapter_JRTT2.class);
        // DuDai4399Hezi
        addClass(TestAdapter_4399Hezi_dudai.class);
        // vivoDJ
        addClass(TestAdapter_vivoDJ.class);
        // KeKe
        addClass(TestAdapter_KeKe.class);
        // 4399
        addClass(TestAdapter_4399.class);
        // Qihoo
        addClass(TestAdapter_Qihoo.class);
        // TapTap
        addClass(TestAdapter_TapTap.class);
        // YSDK_dj
        addClass(TestAdapter_YSDK_dj.class);

        /*
         *  fnsdk_tool
         */
        addClass(TestTool_Sound.class);
        addClass(TestTool_Voice.class);
        addClass(TestTool_MAX_Ad.class);
        addClass(TestTool_TopOn_OverSea_Ad.class);
        addClass(TestTool_QRScan.class);
        addClass(TestTool_FK.class);
        addClass(TestTool_H5Game.class);
        addClass(TestTool_GoogleAD.class);
        addClass(TestAdapter_xm_stat.class);
        addClass(TestTool_TencentGmeVoice.class);
        addClass(TestTool_JH_Push.class);
        addClass(TestTool_AdvancedVibrate.class);
        addClass(TestTool_Stat.class);
        addClass(TestTool_OaidGtOpen.class);

        /*
         *  自定义代码（按类名加载，类不存在时不加载）
         */
        // 频道配置界面 TesterUI
        addClass("com.lanvelor.fnsdk.demo.TesterUI");

		/*
		 *  end
		 */
        addClass(Test_fnsdk_end.class);
    }

    // 加载界面
    public void loadUI(Activity activity, LinearLayout layout, AbsGroup.TestLogger oLogger) {
        for (AbsGroup impl : mImpls) {
            // Every group gets the same activity, layout and logger.
            impl.loadUI(activity, layout, oLogger);
        }
    }

    // 通知SDK初始化完成
    public void notifyFNInitFinish(int code, String msg, FNParam param) {
        for (AbsGroup impl : mImpls) {
            // Forwards the SDK init result unchanged to each registered group.
            impl.onFNInitFinish(code, msg, param);
        }
    }

    // 添加指定类
    public void addClass(Class<? extends TestGroup> cls) {
        try {
            // Needs an accessible no-argument constructor; any exception is printed and that group
            // is left out.
            TestGroup test = cls.newInstance();

            // 绑定的类不存在时，不加载此UI
            if(test.existBindClass()) {
                mImpls.add(test);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 添加指定字符串类名
    public void addClass(String className) {
        try {
            // The raw Class is narrowed only by the isAssignableFrom check below, which makes the
            // unchecked call to the Class overload hold.
            Class cls = Class.forName(className);
            // 未继承 TestGroup 的类不加载
            if(!TestGroup.class.isAssignableFrom(cls)) {
                LogUtil.e("自定义类：" + className + " 有误，未继承 TestGroup！");
                return;
            }
            addClass(cls);
        } catch (Exception e) {
            // 类未定义,直接不加UI
        }
    }

    /**
     * Appends the overseas group set to the current list without checking for entries already
     * present.
     */
    private void addOverSeasUI(){
        addClass(Test_fnsdk_base.class);
        addClass(TestAdapter_Global.class);
        addClass(TestAdapter_Korea.class);
        addClass(TestTool_HaiwaiEvent.class);
        addClass(TestTool_FirebaseCrashlytics.class);
        addClass(Test_fnsdk_invoke.class);
    }
}

/*
 * Test page for the FNAdapterTapTap plugin, with buttons for DLC query and purchase, update
 * checks, reviews, achievements and opening a Rep link. Three text inputs built in onLoadUI feed
 * the DLC and link handlers, which read them at tap time, so onLoadUI must have run first. Each
 * handler builds an FNParam of string values, calls FNSDK.invoke with a function name and logs the
 * callback's code and message. Most handlers first check FNSDK.isSupport and return silently when
 * it is false.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.InputLine;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * TapTap 平台特殊接口测试
 */
public class TestAdapter_TapTap extends TestGroup {

    /**
     * Holds the skuId the user types. Both the DLC query and purchase handlers read and trim it,
     * and they refuse to run when it is empty.
     */
    private InputLine inputDlcSkuId;
    /**
     * Optional price input; if it is empty after trimming, price is left out of the purchase
     * parameters.
     */
    private InputLine inputDlcPrice;
    /**
     * URL input read by the Rep link handler, which treats a null field the same as empty text.
     */
    private InputLine inputRepUrl;

    public TestAdapter_TapTap() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterTapTap");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("TapTap平台特殊接口");

        // 输入行：DLC的skuId和price
        inputDlcSkuId = addInputLine("DLC的skuId", "", "");
        // The field starts empty, so the DLC buttons show an alert until a skuId is typed.
        inputDlcSkuId.edt.setHint("请输入skuId，如：230");
        
        inputDlcPrice = addInputLine("DLC的price", "", "");
        inputDlcPrice.edt.setHint("请输入价格，如：9.99（不传则不走下单）");

        // DLC相关
        addButton("DLC查询", "test_taptap_queryDLC");
        addButton("DLC购买", "test_taptap_purchaseDLC");
        addButton("DLC购买事件回传", "test_testDlcPurchaseEvent");
        // Called after each group of buttons here, before the next group is added.
        addNextLine();

        // 游戏管理
        addButton("跳转更新游戏", "test_taptap_updateGame");
        addButton("检查更新", "test_taptap_checkForceUpdate");
        addButton("打开评论区", "test_taptap_openReview");
        addNextLine();

        // 成就相关
        addButton("解锁某个成就", "test_taptap_unlockAchievement");
        addButton("分步成就增长步数", "test_taptap_incrementAchievement");
        addButton("设置成就达成冒泡提示开关", "test_taptap_setAchievementToastEnabled");
        addButton("打开成就展示页", "test_taptap_showAchievements");
        addNextLine();

        // 打开Rep链接
        addButton("打开Rep链接", "test_taptap_openRepUrl");
        // Added after the button that reads it.
        inputRepUrl = addInputLine("Rep链接URL", "", "");
        inputRepUrl.edt.setHint("请输入要打开的URL，如：https://www.taptap.cn/...");
    }

    /**
     * 检查更新
     */
    private void test_taptap_checkForceUpdate() {
        if (FNSDK.isSupport("taptap_checkForceUpdate")) {
            FNSDK.invoke("taptap_checkForceUpdate", null, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_checkForceUpdate callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 打开评论区
     */
    private void test_taptap_openReview() {
        if (FNSDK.isSupport("taptap_openReview")) {
            FNSDK.invoke("taptap_openReview", null, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_openReview callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 解锁某个成就
     * 参数：achievementId - 要解锁的成就ID
     */
    private void test_taptap_unlockAchievement() {
        if (FNSDK.isSupport("taptap_unlockAchievement")) {
            FNParam params = new FNParam();
            // The achievement ID is fixed at "1" rather than taken from an input, so this button
            // always targets the same achievement.
            params.put("achievementId", "1");
            FNSDK.invoke("taptap_unlockAchievement", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_unlockAchievement callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 分步成就增长步数
     * 参数：achievementId - 成就ID, steps - 增长步数
     */
    private void test_taptap_incrementAchievement() {
        if (FNSDK.isSupport("taptap_incrementAchievement")) {
            FNParam params = new FNParam();
            params.put("achievementId", "1");
            // Both values are passed as strings, so each tap asks for one more step on achievement
            // "1".
            params.put("steps", "1");
            FNSDK.invoke("taptap_incrementAchievement", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_incrementAchievement callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 设置成就达成冒泡提示开关
     * 参数：enabled - 是否启用
     */
    private void test_taptap_setAchievementToastEnabled() {
        if (FNSDK.isSupport("taptap_setAchievementToastEnabled")) {
            FNParam params = new FNParam();
            // Always sends "true", so this button can only turn the toast on, never off.
            params.put("enabled", "true");
            FNSDK.invoke("taptap_setAchievementToastEnabled", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_setAchievementToastEnabled callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 打开成就展示页
     */
    private void test_taptap_showAchievements() {
        if (FNSDK.isSupport("taptap_showAchievements")) {
            FNSDK.invoke("taptap_showAchievements", null, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_showAchievements callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 跳转更新游戏
     */
    private void test_taptap_updateGame() {
        if (FNSDK.isSupport("taptap_updateGame")) {
            FNSDK.invoke("taptap_updateGame", null, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_updateGame callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * 购买DLC
     * 参数：skuId - DLC的skuId, price - DLC的价格（可选）
     * 如果传了price，则会走蜂鸟下单流程
     */
    private void test_taptap_purchaseDLC() {
        if (FNSDK.isSupport("taptap_purchaseDLC")) {
            // Reads the input at tap time; because of the trim, a value of only spaces counts as
            // empty and triggers the alert.
            String skuId = inputDlcSkuId.edt.getText().toString().trim();
            if (skuId.isEmpty()) {
                alert("请先输入DLC的skuId");
                return;
            }

            String price = inputDlcPrice.edt.getText().toString().trim();
            FNParam params = new FNParam();
            params.put("skuId", skuId);
            
            // Example: skuId "230" with price "9.99" sends both keys, while skuId "230" with a
            // blank price sends only skuId. The log line records which of the two paths was taken.
            if (!price.isEmpty()) {
                params.put("price", price);
                LogUtil.i("购买DLC: skuId=" + skuId + ", price=" + price + " (会走蜂鸟下单流程)");
            } else {
                LogUtil.i("购买DLC: skuId=" + skuId + " (不传price，不走蜂鸟下单流程)");
            }

            FNSDK.invoke("taptap_purchaseDLC", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_purchaseDLC callback: code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * DLC查询
     * 参数：skuId - DLC的skuId
     */
    private void test_taptap_queryDLC() {
        if (FNSDK.isSupport("taptap_queryDLC")) {
            String skuId = inputDlcSkuId.edt.getText().toString().trim();
            if (skuId.isEmpty()) {
                alert("请先输入DLC的skuId");
                return;
            }

            FNParam params = new FNParam();
            // The request key is skuIds here, while the purchase handler uses skuId, and the
            // callback then looks up the entered skuId as a key in the returned data.
            params.put("skuIds", skuId);
            FNSDK.invoke("taptap_queryDLC", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    LogUtil.i("taptap_queryDLC callback: code = " + code + ", msg = " + msg);

                    // A value of "1" under the skuId key is logged as purchased, and any other
                    // value or a missing key as not purchased. Example: entering 230 and getting
                    // back 230 mapped to "1" logs that it is purchased.
                    String v = data.get(skuId);
                    if (v != null && v.equals("1")) {
                        LogUtil.i("skuId = " + skuId + " 已购买");
                    } else {
                        LogUtil.i("skuId = " + skuId + " 未购买");
                    }
                }
            });
        }
    }

    /**
     * 测试DLC购买事件回传
     */
    private void test_testDlcPurchaseEvent() {
        // Unlike the other handlers, this one skips the FNSDK.isSupport check and sends an empty
        // FNParam.
        FNParam params = new FNParam();
        FNSDK.invoke("taptap_testDlcPurchaseEvent", params, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // A code of 1 counts as success and the returned data is logged as JSON; any other
                // code logs the message as a failure.
                if (code == 1) {
                    LogUtil.i("DLC购买事件回传成功: " + data.toJson());
                } else {
                    LogUtil.i("DLC购买事件回传失败："+ msg);
                }
            }
        });
    }

    /**
     * 打开Rep链接
     * 参数：url - 要打开的URL地址
     */
    private void test_taptap_openRepUrl() {
        if (FNSDK.isSupport("taptap_openRepUrl")) {
            // The null check means a tap before onLoadUI falls through to the empty-URL alert
            // instead of failing.
            String url = inputRepUrl == null ? "" : inputRepUrl.edt.getText().toString().trim();
            if (url.isEmpty()) {
                alert("请先输入要打开的URL");
                return;
            }

            FNParam params = new FNParam();
            params.put("url", url);
            FNSDK.invoke("taptap_openRepUrl", params, new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    FNCode.isSucc(code);
                }
            });
        } else {
            // Only this handler shows an alert when the function is unsupported; the others return
            // silently.
            alert("当前版本不支持 taptap_openRepUrl");
        }
    }
}

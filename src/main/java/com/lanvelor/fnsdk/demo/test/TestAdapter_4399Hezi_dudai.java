/*
 * Builds a test panel for the 4399 game box platform's special actions and connects each button to
 * a private handler that calls the SDK. Every handler follows the same path. It checks
 * FNSDK.isSupport for its action string and returns silently if the action is unsupported. It then
 * packs fixed sample values, all as strings, into an FNParam and calls FNSDK.invoke, usually with
 * a callback that logs the result code and message. A result code of 1 is treated as success, and
 * only then is ext read, printed or parsed as JSON; the handlers share no state, so this class
 * imposes no order on them.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import org.json.JSONArray;

/**
 * 4399游戏盒平台（独代）特殊接口
 */
public class TestAdapter_4399Hezi_dudai extends TestGroup {

    /**
     * Binds the group to a platform adapter through a fully qualified class name given as a plain
     * string, so a renamed adapter class must also be changed in this literal.
     */
    public TestAdapter_4399Hezi_dudai() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapter4399Hezi_dudai");
    }

    @Override
    public void onLoadUI(LinearLayout layout_functions) {

        // Each addButton pairs a label with the exact name of a private method below; those
        // methods have no other caller in this file, so the string is their only link and must
        // change with any rename.
        addDivLine("4399游戏盒平台（独代）特殊接口");

        addButton("游戏分享", "test_share");
        addButton("游戏评分", "test_comment");
        addButton("通用跳转", "test_perform");
        // addNextLine splits the buttons into the four groups that follow: general actions,
        // ranking, friendship and achievements.
        addNextLine();

        addButton("获取游戏榜单数据", "test_getGameChart");
        addButton("获取榜单排名区间数据", "test_getChartByRange");
        addButton("获取角色附近排名数据", "test_getChartAroundRole");
        addButton("更新角色排行数据", "test_updateByRole");
        addButton("获取当前用户在平台的信息", "test_getGameChartPtUser");
        addNextLine();

        addButton("获取用户自身信息", "test_getFriendshipPtUser");
        addButton("获取好友关系列表", "test_getFriendshipList");
        addButton("关注", "test_follow");
        addButton("取消关注", "test_unfollow");
        addButton("搜索玩家", "test_search");
        addButton("私信邀请", "test_invite");
        addNextLine();

        addButton("初始化角色成就", "test_initRole");
        addButton("获取角色成就列表", "test_getAchievementList");
        addButton("更新角色成就", "test_updateAchievement");
        addButton("获取游戏所有成就列表", "test_getAchievement");
    }

    /**
     * 游戏分享
     */
    private void test_share() {
        String action = "4399hz_share";

        // An unsupported action returns without any log or message, so a silent button usually
        // means isSupport returned false.
        if (!FNSDK.isSupport(action)) {
            return;
        }

        // The one-argument invoke sends no parameters and passes no callback, so this handler
        // never sees a result.
        FNSDK.invoke(action);
    }

    /**
     * 游戏评分
     */
    private void test_comment() {
        String action = "4399hz_comment";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        FNSDK.invoke(action);
    }

    /**
     * 通用跳转
     */
    private void test_perform() {
        String action = "4399hz_perform";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        FNParam param = new FNParam();
        // The value under key is passed through exactly as written; nothing in this handler builds
        // or checks it.
        param.put("key", "15188RhAoPLXrsZzcaRPp0");

        // The null callback means the outcome of the jump is not reported back to this panel.
        FNSDK.invoke(action, param, null);
    }

    /**
     * 获取游戏榜单数据
     */
    private void test_getGameChart() {
        String action = "4399hz_getGameChart";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // The whole chart needs no parameters, so null is passed where other handlers pass an
        // FNParam.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取游戏榜单数据结果：" + resultCode + ", " + msg);

                // Only code 1 counts as success, and ext is read only in this branch, so a failure
                // is logged without touching ext.
                if (resultCode == 1) {
                    LogUtil.i("获取游戏榜单数据成功");
                    LogUtil.i("游戏榜单数据：" + ext.toString());
                }
            }
        });
    }

    /**
     * 获取榜单排名区间数据
     */
    private void test_getChartByRange() {
        String action = "4399hz_getChartByRange";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // Numeric ids are sent as strings; start and end mark the rank window, and both are 1
        // here, so the sample window starts and ends at the same position.
        String rankId = "1";        // 排名id
        String serverId = "1";      // 服务器id
        String start = "1";         // 开始排名位置
        String end = "1";           // 结束排名位置

        FNParam param = new FNParam();
        param.put("rankId", rankId);
        param.put("serverId", serverId);
        param.put("start", start);
        param.put("end", end);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取榜单排名区间数据结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("获取榜单排名区间数据成功");
                    LogUtil.i("榜单排名区间数据：" + ext.toString());
                }
            }
        });
    }

    /**
     * 获取角色附近排名数据
     */
    private void test_getChartAroundRole() {
        String action = "4399hz_getChartAroundRole";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String rankId = "1";        // 排名id
        String serverId = "1";      // 服务器id
        String roleId = "1";        // 角色id
        // before and after are counts of entries around the role's own position, so this sample
        // asks for one entry on each side.
        String before = "1";        // 所需前面数据条数
        String after = "1";         // 所需后面数据条数

        FNParam param = new FNParam();
        param.put("rankId", rankId);
        param.put("serverId", serverId);
        param.put("roleId", roleId);
        param.put("before", before);
        param.put("after", after);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取角色附近排名数据结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("获取角色附近排名数据成功");
                    LogUtil.i("角色附近排名数据：" + ext.toString());
                }
            }
        });
    }

    /**
     * 更新角色排行数据
     */
    private void test_updateByRole() {
        String action = "4399hz_updateByRole";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String rankId = "1";            // 排名id
        String serverId = "1";          // 服务器id
        String roleId = "1";            // 角色id
        // roleAvatar and roleName are sent as empty strings rather than left out, so every key is
        // present in the param.
        String roleAvatar = "";         // 角色头像地址
        String roleName = "";           // 角色名字
        // The score "1" is sent as a string, like every other value in this request.
        String score = "1";             // 分数

        FNParam param = new FNParam();
        param.put("rankId", rankId);
        param.put("serverId", serverId);
        param.put("roleId", roleId);
        param.put("roleAvatar", roleAvatar);
        param.put("roleName", roleName);
        param.put("score", score);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("更新角色排行数据结果：" + resultCode + ", " + msg);

                // This action has no data to print, so success only logs a message.
                if (resultCode == 1) {
                    LogUtil.i("更新角色排行数据成功");
                }
            }
        });
    }

    /**
     * 获取当前用户在平台的信息
     */
    private void test_getGameChartPtUser() {
        String action = "4399hz_getGameChartPtUser";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // Takes no parameters and differs from test_getFriendshipPtUser only in the action string
        // it invokes.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取当前用户在平台的信息结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("获取当前用户在平台的信息成功");
                    LogUtil.i("当前用户在平台的信息：" + ext.toString());
                }
            }
        });
    }

    /**
     * 获取用户自身信息
     */
    private void test_getFriendshipPtUser() {
        String action = "4399hz_getFriendshipPtUser";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取用户自身信息结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("获取用户自身信息成功");
                    LogUtil.i("用户自身信息：" + ext.toString());
                }
            }
        });
    }

    /**
     * 获取好友关系列表
     */
    private void test_getFriendshipList() {
        String action = "4399hz_getFriendshipList";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String page = "1";          // 页码
        // The page number and relationship type are fixed samples, and on success only the message
        // is logged, not the list.
        String type = "3";          // 关系类型

        FNParam param = new FNParam();
        param.put("page", page);
        param.put("type", type);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取好友关系列表结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("获取好友关系列表成功");
                }
            }
        });
    }

    /**
     * 关注
     */
    private void test_follow() {
        String action = "4399hz_follow";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // The id goes under the plural key uids, while unfollow and search send the same id under
        // uid.
        String uids = "3292252235";          // 玩家id

        FNParam param = new FNParam();
        param.put("uids", uids);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("关注结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("关注成功");
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void test_unfollow() {
        String action = "4399hz_unfollow";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String uid = "3292252235";          // 玩家id

        FNParam param = new FNParam();
        param.put("uid", uid);

        // The same player id as test_follow is used, so pressing follow and then unfollow sends a
        // matching pair of requests.
        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("取消关注结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    LogUtil.i("取消关注成功");
                }
            }
        });
    }

    /**
     * 搜索玩家
     */
    private void test_search() {
        String action = "4399hz_search";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String uid = "3292252235";          // 玩家id

        FNParam param = new FNParam();
        param.put("uid", uid);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("搜索玩家结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    // Search results come back as JSON text under searchUserJsonStr rather than as
                    // separate param entries, so they are parsed into a JSONArray before logging.
                    String searchUserJsonStr = ext.get("searchUserJsonStr");
                    // Any exception from the parse, including one from a missing or malformed
                    // string, is caught and printed here and never leaves the callback.
                    try {
                        JSONArray searchUserJSONArray = new JSONArray(searchUserJsonStr);
                        LogUtil.i("搜索玩家结果：" + searchUserJSONArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 私信邀请
     */
    private void test_invite() {
        String action = "4399hz_invite";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String uid = "4399hz_invite";          // 玩家id

        FNParam param = new FNParam();
        param.put("uid", uid);

        // The callback logs the code and message for every outcome and does not branch on success.
        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("私信邀请结果：" + resultCode + ", " + msg);
            }
        });
    }

    /**
     * 初始化角色成就
     */
    private void test_initRole() {
        String action = "4399hz_initRole";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // serverId "1" and roleId "4399" match the two achievement calls below, so the role
        // initialized here is the one those calls query and update.
        String serverId = "1";          // 大区id (服务器id)
        String roleId = "4399";            // 角色id

        FNParam param = new FNParam();
        param.put("serverId", serverId);
        param.put("roleId", roleId);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("初始化角色成就结果：" + resultCode + ", " + msg);
            }
        });
    }


    /**
     * 获取角色成就列表
     */
    private void test_getAchievementList() {
        String action = "4399hz_getAchievementList";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        String serverId = "1";          // 大区id (服务器id)
        String roleId = "4399";            // 角色id

        FNParam param = new FNParam();
        param.put("serverId", serverId);
        param.put("roleId", roleId);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取角色成就列表结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    // The role's list arrives as JSON text under achievementDetailJsonStr and is
                    // parsed the same way as the search result.
                    String achievementDetailJsonStr = ext.get("achievementDetailJsonStr");
                    try {
                        JSONArray achievementDetailJSONArray = new JSONArray(achievementDetailJsonStr);
                        LogUtil.i("获取角色成就列表结果：" + achievementDetailJSONArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 更新角色成就
     */
    private void test_updateAchievement() {
        String action = "4399hz_updateAchievement";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // updateMode and step are numeric but still sent as strings; serverId and roleId match
        // test_initRole.
        String updateMode = "1";          // 更新模式
        String serverId = "1";            // 大区id (服务器id)
        String roleId = "4399";           // 角色id
        String achvId = "成就id1";        // 成就id
        String step = "1";                // 成就步数

        FNParam param = new FNParam();
        param.put("updateMode", updateMode);
        param.put("serverId", serverId);
        param.put("roleId", roleId);
        param.put("achvId", achvId);
        param.put("step", step);

        // As with test_initRole, only the code and message are logged, whatever the result.
        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("更新角色成就结果：" + resultCode + ", " + msg);
            }
        });
    }


    /**
     * 获取游戏所有成就列表
     */
    private void test_getAchievement() {
        String action = "4399hz_getAchievement";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // No server or role is sent, unlike test_getAchievementList, yet the result is read from
        // the same achievementDetailJsonStr key.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("获取游戏所有成就列表结果：" + resultCode + ", " + msg);

                if (resultCode == 1) {
                    String achievementDetailJsonStr = ext.get("achievementDetailJsonStr");
                    try {
                        JSONArray achievementDetailJSONArray = new JSONArray(achievementDetailJsonStr);
                        LogUtil.i("获取游戏所有成就列表结果：" + achievementDetailJSONArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}

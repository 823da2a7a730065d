/*
 * Public DLC entry points. getDlcConfig copies the game's DLC entries from the init data already
 * held by InitManager into GtsDLCConfig objects, with no network call. loadUserConfig wraps the
 * caller's listener and sends a request through the shared DlcManager, which answers later through
 * that listener.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.InitManager;
import com.brivino.sdk.core.bean.DLCConfigData;
import com.brivino.sdk.core.bean.GameData;
import com.brivino.sdk.core.bean.InitData;
import com.brivino.sdk.dlc.bean.GtsDLCConfig;
import com.brivino.sdk.dlc.listener.GtsUserConfigListener;

import java.util.ArrayList;
import java.util.List;

/**
* DLCAPI
*/
public class GtsDLC {

    /**
     * 获取游戏DLC配置信息
     * @return DLC实体列表
     */
    public static List<GtsDLCConfig> getDlcConfig(){
        // A new list is returned on every path, so callers get an empty list, not null, when the
        // init data, the game data or the DLC list is missing.
        List<GtsDLCConfig> result = new ArrayList<>();

        InitData initData = InitManager.getInstance().getInitData();
        if (initData == null) {
            return result;
        }

        GameData game = initData.game;
        if (game == null) {
            return result;
        }

        List<DLCConfigData> dlcConfigList = game.dlcConfigDataList;

        if (dlcConfigList == null) {
            return result;
        }

        int size = dlcConfigList.size();

        for (int i = 0; i < size; i++) {
            GtsDLCConfig item = new GtsDLCConfig();
            item.convert(dlcConfigList.get(i));

            result.add(item);
        }

        return result;
    }

    /**
     * 获取用户DLC配置信息
     * @param userId 用户ID
     * @param listener 回调Listener
     */
    public static void loadUserConfig(String userId, GtsUserConfigListener listener){
        DlcManagerHolder.manager.requestUserConfig(userId, new UserConfigCallbackHolder(listener));
    }
}

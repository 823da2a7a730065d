/*
 * Callback that receives either the user's DLC settings or an error code with a message.
 */
package com.brivino.sdk.dlc.listener;

import com.brivino.sdk.dlc.bean.GtsDLCUserConfig;

public interface GtsUserConfigListener {


    void onSuccess(GtsDLCUserConfig gtsDLCUserConfig);

    void onFailed(int code, String msg);
}

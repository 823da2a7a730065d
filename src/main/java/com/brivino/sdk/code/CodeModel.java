/*
 * Holds the two dialog configs, activation and gift, and one HttpLoader bound to the GTS API host,
 * which is read from GlobalManager once at construction.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.GlobalManager;
import com.brivino.sdk.core.http.loader.HttpLoader;
import com.brivino.sdk.core.mvp.model.AbstractModel;

public final class CodeModel extends AbstractModel {

    public final CodeConfig activationConfig = new CodeConfig();

    public final CodeConfig giftConfig = new CodeConfig();

    public final HttpLoader api;

    public CodeModel(CodePresenter presenter) {
        super(presenter);
        api = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiGtsHost());
    }
}

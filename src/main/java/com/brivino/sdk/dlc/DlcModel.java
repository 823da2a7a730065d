/*
 * Supplies the HttpLoader that DlcPresenter posts through; its host comes from apiGtsHost() of the
 * global API config, read once when the model is constructed.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.GlobalManager;
import com.brivino.sdk.core.http.loader.HttpLoader;
import com.brivino.sdk.core.mvp.model.AbstractModel;

public final class DlcModel extends AbstractModel implements DlcModelContract {

    public final HttpLoader httpLoader;

    public DlcModel(DlcPresenterContract presenter) {
        super(presenter);
        httpLoader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiGtsHost());
    }

}

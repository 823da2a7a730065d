/*
 * Model for the update flow; it owns an HttpLoader pointed at the host that the global API config
 * returns when the model is created.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.GlobalManager;
import com.brivino.sdk.core.http.loader.HttpLoader;
import com.brivino.sdk.core.mvp.model.AbstractModel;

public final class UpdateModel extends AbstractModel implements IUpdateModel {
    public final HttpLoader httpLoader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiGtsHost());

    public UpdateModel(IUpdatePresenter presenter) {
        super(presenter);
    }
}

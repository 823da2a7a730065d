/*
 * Starts user DLC config requests: requestUserConfig stores the user id and callback holder on
 * this manager, then has its DlcPresenter post the request. The response listener reads both
 * fields back through the presenter's view, which is this manager.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.AbstractManager;
import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;

public final class DlcManager extends AbstractManager implements DlcViewContract {
    public String userId;
    public UserConfigCallbackHolder listener;

    public DlcManager() {
        super();
        presenter = createPresenter();

    }

    public final DlcPresenter createPresenter() {
        return new DlcPresenter(this);
    }

    @Override
    public final IBasePresenter initPresenter() {
        return new DlcPresenter(this);
    }

    // The user id is kept as the key for verifying the response signature
    public final void requestUserConfig(String userId, UserConfigCallbackHolder listener) {
        // These fields keep only the latest call's values, and the response handler reads them
        // when the reply arrives.
        this.listener = listener;
        this.userId = userId;
        ((DlcPresenter)presenter).requestUserIdentification(userId);
    }
}

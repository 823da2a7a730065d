/*
 * Marker type for the update presenter; it adds nothing to IBasePresenter.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;

public interface IUpdatePresenter extends IBasePresenter {
}

package com.brivino.sdk.code;

import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;

/**
 * Presenter
 */
public interface CodePresenterContract extends IBasePresenter {
}

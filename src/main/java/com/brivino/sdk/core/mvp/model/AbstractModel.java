/*
 * Base model that stores the presenter passed to its constructor, for subclasses to use.
 */
package com.brivino.sdk.core.mvp.model;

import com.brivino.sdk.core.mvp.interfaces.IBaseModel;
import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;

public abstract class AbstractModel implements IBaseModel {

    protected IBasePresenter presenter;

    public AbstractModel(IBasePresenter presenter) {
        this.presenter = presenter;
    }
}

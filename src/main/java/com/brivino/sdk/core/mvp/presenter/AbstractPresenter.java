package com.brivino.sdk.core.mvp.presenter;

import com.brivino.sdk.core.mvp.interfaces.IBaseModel;
import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;
import com.brivino.sdk.core.mvp.interfaces.IBaseView;

public abstract class AbstractPresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {

    protected V view;

    protected M model;

    /**
     * The model is built here, so subclasses can use it as soon as their constructor returns.
     */
    public AbstractPresenter(V view) {
        this.view = view;
        this.model = initModel();
    }

    public abstract M initModel();
}

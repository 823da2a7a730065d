/*
 * Base for managers that play the view role. It holds activity and presenter fields for subclasses
 * to fill, and a log tag taken from the runtime class name.
 */
package com.brivino.sdk.core.mvp;

import android.app.Activity;

import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;
import com.brivino.sdk.core.mvp.interfaces.IBaseView;

/**
 * 管理类基类，充当MVP中的View；子类在自己的构造方法中创建presenter
 */
public abstract class AbstractManager<V extends IBaseView, P extends IBasePresenter> {

    protected final String TAG = getClass().getSimpleName();

    protected Activity activity;

    protected P presenter;

    public abstract P initPresenter();
}

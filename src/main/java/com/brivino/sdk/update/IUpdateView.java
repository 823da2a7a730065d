package com.brivino.sdk.update;

import com.brivino.sdk.core.mvp.interfaces.IBaseView;

/**
 * MVP更新界面定义
 */
public interface IUpdateView extends IBaseView {
}

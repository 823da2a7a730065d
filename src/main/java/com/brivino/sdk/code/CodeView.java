package com.brivino.sdk.code;

import com.brivino.sdk.core.mvp.interfaces.IBaseView;

/**
 * View
 */
public interface CodeView extends IBaseView {
}

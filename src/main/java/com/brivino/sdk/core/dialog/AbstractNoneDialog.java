/*
 * Adds nothing to AbstractBodyDialog; subclasses still supply the layout, background and initUI.
 */
package com.brivino.sdk.core.dialog;

import android.content.Context;

/**
 * 无标题、透明背景的对话框基类
 */
public abstract class AbstractNoneDialog extends AbstractBodyDialog {

    public AbstractNoneDialog(Context context) {
        super(context);
    }
}

/*
 * Wraps a title-less Android Dialog and fixes the order of setup. The constructor builds the
 * dialog and then calls initBaseBefore and initUI, both before any subclass constructor body or
 * field initializer has run. So inside those hooks, subclasses must not rely on their own field
 * initializers, which run afterwards and would overwrite values set there. The other methods
 * forward to the wrapped dialog.
 */
package com.brivino.sdk.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * 对话框基类：内部持有一个Dialog，构造时先调用initBaseBefore()设置内容，再调用initUI()
 */
public abstract class AbstractBodyDialog {

    protected Context context;

    protected Dialog dialog;

    public AbstractBodyDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, which initBaseBefore calls next.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initBaseBefore();
        initUI();
    }

    public abstract int getLayoutId();

    /**
     * Drawable resource for the window background; 0 leaves it transparent.
     */
    public abstract int getBackground();

    /**
     * Sets the content and the window background. Subclasses that override it call it first, then
     * look up their views.
     */
    public void initBaseBefore() {
        // The content is set before the background and before initUI, so the views exist when
        // subclasses look them up.
        dialog.setContentView(createContentView());
        Window window = dialog.getWindow();
        if (window != null) {
            if (getBackground() != 0) {
                window.setBackgroundDrawableResource(getBackground());
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * The layout of getLayoutId(), inflated.
     */
    protected View createContentView() {
        // Inflated with no parent, so layout params on the XML root are not applied.
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public abstract void initUI();

    public <T extends View> T findViewById(int id) {
        // Searches the dialog's content, so it finds views only after initBaseBefore has set that
        // content.
        return dialog.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public AbstractBodyDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

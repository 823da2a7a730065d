package com.brivino.sdk.core.widget.floatedit;

import android.app.Activity;
import android.widget.EditText;

/**
 * 浮动输入框：横屏时代替对话框里的输入框接收输入
 */
public class FloatInput {

    private final Activity activity;

    public FloatInput(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens a floating input holding the target's text; confirming writes the text back.
     */
    public void showScreenInput(EditText target) {
        new FloatInputWindow(activity, target).show();
    }
}

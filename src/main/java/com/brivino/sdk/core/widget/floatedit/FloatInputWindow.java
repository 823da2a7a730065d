/*
 * Builds a dialog pinned to the bottom of the screen that holds a single-line copy of a target
 * EditText plus paste and confirm buttons. The constructor copies the target's filters, hint and
 * text. show() opens the dialog and focuses the copy, and confirm() writes the copy back and
 * dismisses. PasteClickListener reads context and editText straight from these package-visible
 * fields. Nothing reaches the target until confirm runs, so closing the dialog any other way drops
 * the edits.
 */
package com.brivino.sdk.core.widget.floatedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 浮动输入窗口：屏幕底部一行，输入框、粘贴和确定按钮
 */
public class FloatInputWindow {

    final Context context;
    final EditText editText;
    final EditText target;
    final Dialog dialog;

    public FloatInputWindow(Context context, EditText target) {
        this.context = context;
        this.target = target;

        editText = new EditText(context);
        editText.setSingleLine(true);
        // Keeps the keyboard from switching to its full-screen extract editor, which would
        // otherwise cover this row in landscape.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Sharing the target's InputFilter array makes typed text obey the same limits, for
        // example an InputFilterUtils filter if the target has one.
        editText.setFilters(target.getFilters());
        editText.setHint(target.getHint());
        editText.setText(target.getText());
        // The cursor starts after the copied text, so typing appends to it.
        editText.setSelection(editText.getText().length());

        Button paste = new Button(context);
        paste.setText("粘贴");
        paste.setOnClickListener(new PasteClickListener(this));

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // Width 0 with weight 1 gives the input all the width left over after the two buttons.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(paste);
        root.addView(confirm);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, MATCH_PARENT width and BOTTOM gravity make the
            // white row span the bottom edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Asks for the soft keyboard to be shown whenever this window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void show() {
        dialog.show();
        // Focus is requested after show, so the keyboard attaches to this input.
        editText.requestFocus();
    }

    /**
     * Writes the text back into the target, cursor at the end, and closes.
     */
    void confirm() {
        // The target takes the copy's current content, and its selection then moves to the end of
        // that new text.
        target.setText(editText.getText());
        target.setSelection(target.getText().length());
        dialog.dismiss();
    }
}

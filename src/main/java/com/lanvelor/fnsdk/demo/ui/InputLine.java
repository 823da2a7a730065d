/*
 * A horizontal row of label, edit field and button. Blank titles hide parts of the row. Each edit
 * in the field is forwarded to an optional listener, and the field can be bound into a VarHolder
 * or the global environment for other code to read.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.util.UiUtil;

import java.util.List;

public class InputLine extends LinearLayout {

    public TextView tv;
    public EditText edt;
    public Button btn;

    private OnTextChangeListener mOnTextChangeListener = null;

    public InputLine(Context context, String tvTitle, String btnTitle, View.OnClickListener onClick) {
        super(context);

        {
            tv = new TextView(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            );
            tv.setLayoutParams(layoutParams);
            tv.setText(tvTitle);
        }
        {
            edt = new EditText(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = UiUtil.dp2px(context, 5);
            // A weight of 1 lets the edit field take the width left between the label and the
            // button.
            layoutParams.weight = 1;
            edt.setLayoutParams(layoutParams);
        }
        {
            btn = new Button(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = UiUtil.dp2px(context, 5);
            btn.setLayoutParams(layoutParams);
            btn.setText(btnTitle);
            // The row is stored as the button's tag so that a shared click listener can find its
            // row through v.getTag().
            btn.setTag(this);
            btn.setOnClickListener(onClick);
        }

        addView(tv);
        addView(edt);
        addView(btn);

        // A blank label hides both the label and the edit field. A blank button title hides only
        // the button. Blank means null or whitespace only.
        tv.setVisibility(isEmpty(tvTitle) ? GONE : VISIBLE);
        edt.setVisibility(isEmpty(tvTitle) ? GONE : VISIBLE);
        btn.setVisibility(isEmpty(btnTitle) ? GONE : VISIBLE);

        // The watcher is registered once and reads mOnTextChangeListener at each change. A
        // listener set later takes effect from then on, but earlier changes are not replayed.
        edt.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onTextChange(InputLine.this, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Trims first, so "  " counts as empty here, unlike AbsGroup.isEmpty.
     */
    private boolean isEmpty(String obj) {
        return obj == null || obj.trim().length() == 0;
    }

    public InputLine setInputHint(CharSequence hint) {
        edt.setHint(hint);
        return this;
    }

    public InputLine setInput(CharSequence text) {
        edt.setText(text);
        return this;
    }
        
    public String getInput() {
        return edt.getText().toString();
    }

    /**
     * Replaces the text only when the field is blank after trimming. A field holding "  " is
     * replaced, while "abc" is kept.
     */
    public InputLine setDefaultText(CharSequence text) {
        if (isEmpty(edt.getText().toString())) {
            edt.setText(text);
        }
        return this;
    }

    public InputLine setEnableButton(boolean isEnable) {
        btn.setEnabled(isEnable);
        return this;
    }

    public interface OnTextChangeListener {
        void onTextChange(InputLine line, CharSequence text);
    }

    public InputLine setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
        return this;
    }

    public InputLine setDropText(List<String> dropArray) {
        return this;
    }

    public InputLine bindGlobalVar(String inputTag) {
        GlobalEnv.bind(inputTag, edt);
        return this;
    }

    /**
     * The key is the label text at the time of the call. For example, a row labelled "my金额" binds
     * under "my金额".
     */
    public InputLine bindVar(GlobalEnv.VarHolder param) {
        return bindVar(param, tv.getText().toString());
    }

    public InputLine bindVar(GlobalEnv.VarHolder param, String key) {
        param.bind(key, edt);
        return this;
    }
}

/*
 * A titled divider row inflated from a layout resource. Its title view is looked up once and set
 * through setTitle.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.fnsdk.demo.R;

public class DivLine extends LinearLayout {

    public TextView tvTitle;

    public DivLine(Context context, String title) {
        super(context);

        // init must run first because it is where tvTitle is assigned. Calling setTitle before it
        // would fail on a null view.
        init();
        setTitle(title);
    }

    private void init() {
        LayoutInflater layout = LayoutInflater.from(getContext());
        layout.inflate(R.layout.fnsdk_demo_div_line, this);

        tvTitle = findViewById(R.id.fn_div_line_title);
    }

    public DivLine setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }
}

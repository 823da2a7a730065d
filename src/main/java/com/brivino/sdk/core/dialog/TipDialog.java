/*
 * Builds its whole view tree in code by overriding createContentView. The base constructor calls
 * that method, so the four text views exist before TipDialog's own constructor body runs. The
 * layout is a rounded white vertical panel: a hidden bold title, the content text, and a row of
 * two equal-width buttons. Setters return this for chaining and can only be called after
 * construction. Touches outside the panel do not cancel the dialog.
 */
package com.brivino.sdk.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、取消和确认按钮。点击按钮只调用所设的监听，是否关闭由监听决定
 */
public class TipDialog extends AbstractBodyDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // 0 is never inflated, because createContentView is overridden.
        return 0;
    }

    @Override
    public int getBackground() {
        // 0 makes the base class give the window a transparent background, so only the rounded
        // panel shows.
        return 0;
    }

    /**
     * Builds the views in code, since the dialog has no layout resource.
     */
    @Override
    protected View createContentView() {
        // At density 2.0, dp(20) gives 40 px of padding, and padding / 2 gives a 20 px gap above
        // the content.
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = text(17, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Stays hidden until setTitle gets non-empty text, so a dialog without a title has no
        // blank line at the top.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = text(15, Color.DKGRAY);
        contentView.setPadding(0, padding / 2, 0, padding);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = text(15, Color.GRAY);
        confirmView = text(15, Color.parseColor("#23B36C"));
        // Width 0 with weight 1 splits the row evenly between the two buttons, each 40 dp tall.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(40), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(40), 1));
        root.addView(buttons);

        return root;
    }

    @Override
    public void initUI() {
        // Only outside touches are blocked; back press still cancels unless setCancelable(false)
        // is also called.
        setCanceledOnTouchOutside(false);
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        // The size is in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // Truncates toward zero. For example, 8 at density 1.5 gives 12, and 20 at 2.625 gives 52,
        // with 52.5 cut down.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An empty title hides the title line.
     */
    public TipDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public TipDialog setCancel(String cancel) {
        cancelView.setText(cancel);
        return this;
    }

    public TipDialog setConfirm(String confirm) {
        confirmView.setText(confirm);
        return this;
    }

    public TipDialog setOnCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        return this;
    }

    public TipDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        return this;
    }
}

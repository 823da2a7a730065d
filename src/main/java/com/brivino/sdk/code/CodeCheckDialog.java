/*
 * Builds the code-entry dialog used in two modes: mode 2 redeems a gift code with a close button
 * and an exchange label, while any other mode (CodeManager sets 1) activates a code with no close
 * button and dismisses itself on submit. The caller must set config, mode and dialogListener
 * before show(), which fills the title and the optional link from config. Submit and link clicks
 * hide the message dot once and record that through FloatSPUtils, then hand the typed code or the
 * link data to dialogListener. In orientation 0 the field is not focusable and a FloatInput takes
 * the typing instead.
 */
package com.brivino.sdk.code;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.dialog.AbstractBodyDialog;
import com.brivino.sdk.core.dialog.AbstractNoneDialog;
import com.brivino.sdk.core.util.InputFilterUtils;
import com.brivino.sdk.core.widget.floatedit.FloatInput;

/**
 * 激活码和礼包码填写对话框
 */

public final class CodeCheckDialog extends AbstractNoneDialog {

    public FloatInput floatInput;

    public ImageView closeButton;

    public TextView titleView;

    public EditText codeInput;

    public TextView tipView;

    public TextView submitButton;

    public TextView linkView;//跳转链接

    public View pointView;//消息点

    public CodeConfig config;//配置

    /**
     * 2 selects the gift-code texts and a close button; any other value gives the activation
     * texts, and 1 also dismisses on submit.
     */
    public int mode;

    public CodeDialogListener dialogListener;

    public CodeCheckDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gts_code_dialog_check_code;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public void initBaseBefore() {
        super.initBaseBefore();

        closeButton =  findViewById(R.id.hykb_iv_close);
        titleView =  findViewById(R.id.hykb_tv_title);
        codeInput =  findViewById(R.id.hykb_edit_code);
        tipView =  findViewById(R.id.hykb_tv_tip);
        submitButton =  findViewById(R.id.hykb_btn_submit);
        linkView =  findViewById(R.id.hykb_tv_link);
        pointView = findViewById(R.id.view_point);

        // Casts the dialog's context to Activity, so the dialog must be built with an Activity
        // context or this throws ClassCastException.
        floatInput = new FloatInput((Activity) getContext());
    }

    /**
     * 初始化弹窗UI
     */
    @Override
    public void initUI() {
        //禁止输入框获得焦点
        if (GtsCore.options.getOrientation() == 0) {
            // In orientation 0 the field never takes focus and the full-screen extract editor is
            // suppressed; typing goes through the FloatInput wired up below.
            codeInput.setFocusable(false);
            codeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            codeInput.setFocusable(true);
        }

        codeInput.setFilters(new InputFilter[]{InputFilterUtils.getUserNameFilter()});

        // Back key and outside taps cannot close it; in activation mode, with the close button
        // gone, the user leaves only through submit or the link.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener sees the dialog already closed and
                // its tip hidden.
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onCodeDialogClosed();
                }
            }
        });

        //此方向下点击输入框时使用浮动输入框
        if (GtsCore.options.getOrientation() == 0) {
            codeInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatInput.showScreenInput(codeInput);
                }
            });
        }else {
            codeInput.setOnClickListener(null);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden and saved once; later clicks skip the save because the view is
                // already GONE.
                if (pointView.getVisibility() == View.VISIBLE) {
                    pointView.setVisibility(View.GONE);
                    FloatSPUtils.getInstance().saveCodeDialogPoint();
                }
                //激活点击调用关闭
                if (mode == 1) {
                    dismiss();
                }
                if (dialogListener != null) {
                    // The raw text is passed on untrimmed and unchecked, so it may be empty.
                    dialogListener.onSubmitClick(codeInput.getText().toString());
                }
            }
        });

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointView.getVisibility() == View.VISIBLE) {
                    pointView.setVisibility(View.GONE);
                    FloatSPUtils.getInstance().saveCodeDialogPoint();
                }
                dismiss();
                if (dialogListener != null) {
                    // Link data is read from config at click time, so config must stay set after
                    // show().
                    dialogListener.onLinkClick(config.btnLink, config.btnKb, linkView.getText().toString());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including the close, submit and link handlers, so a tip never
        // survives into the next show.
        setTipVisibility(View.INVISIBLE, "");//隐藏弹窗提示
        super.dismiss();
    }

    /**
     * 弹窗显示第一行提示文字
     */
    public void setTipVisibility(int visibility, String tip) {
        if (tipView != null) {
            tipView.setVisibility(visibility);
            // An empty tip changes only visibility and keeps the previous text in the view.
            if (!TextUtils.isEmpty(tip)) {
                tipView.setText(tip);
            }
        }
    }

    @Override
    public AbstractBodyDialog show() {
        //设置弹窗内容
        titleView.setText(config.popContent);//标题

        // Any other btnState hides the link but keeps its space, since INVISIBLE still takes part
        // in layout.
        if (config.btnState == 1) {
            linkView.setText(config.btnContent + "");
            linkView.setVisibility(View.VISIBLE);
        } else {
            linkView.setVisibility(View.INVISIBLE);
        }

        //设置弹窗类型
        if (mode == 2) {
            closeButton.setVisibility(View.VISIBLE);
            submitButton.setText("兑换");
            codeInput.setHint("请输入礼包码");
        } else {
            closeButton.setVisibility(View.GONE);
            submitButton.setText("激活");
            codeInput.setHint("请输入激活码");
        }
        return super.show();
    }

}

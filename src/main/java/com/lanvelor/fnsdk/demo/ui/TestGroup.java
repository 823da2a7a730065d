/*
 * Builds a test screen in code: each add call creates a view and appends it to the current target
 * layout. getCurContent picks that target from a temporary layout, the top of a panel stack, or
 * the root layout. Buttons and checkboxes are packed into shared rows. Panels nest through paired
 * addPanelStart and addPanelEnd calls. Buttons given a function name call a no-argument method of
 * the runtime subclass by reflection. Input text and checkbox states are restored and saved under
 * keys built from their labels.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.util.TextUtil;
import com.lanvelor.fnsdk.demo.util.UiUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class TestGroup extends AbsGroup {
    /**
     * Rows built by addLineItem hold at most this many views; the next item starts a new row.
     */
    public static final int MAX_LINE_ITEM_COUNT = 3;
    /**
     * A panel takes at most this many tabs; after that, addPanelStart opens a new panel instead.
     */
    public static final int MAX_PANEL_TAB_ITEM_COUNT = 3;

    /**
     * When set, this overrides every other target, so all add calls go into this layout until
     * clearCurTempLayout.
     */
    private LinearLayout mCurTempLayout = null;
    /**
     * Holds the open panels, innermost last; its last tab's content receives new views until
     * addPanelEnd pops it.
     */
    private List<PanelView> mCurPanelStack = new ArrayList<>();

    private LinearLayout.LayoutParams newLayoutParamsMatchParent() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams newLayoutParamsWrapContent() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void addView(View view) {
        getCurContent().addView(view);
    }

    public DivLine addDivLine(String title) {
        DivLine line = newDivLine(title);
        getCurContent().addView(line);
        return line;
    }

    public DivLine newDivLine(String title) {
        DivLine line = new DivLine(getContext(), title);
        LinearLayout.LayoutParams params = newLayoutParamsMatchParent();
        line.setLayoutParams(params);

        // The check runs when the line is created, so the lighter title color applies only when
        // the current target is a panel tab.
        if (isInPanel()) {
            line.tvTitle.setTextColor(0xffeeeeee);
        }

        return line;
    }

    public LinearLayout addNextLine() {
        return addNextLine(10);
    }

    public LinearLayout addNextLine(float extraLineHeightDp) {
        LinearLayout line = newNextLine(extraLineHeightDp);
        getCurContent().addView(line);
        return line;
    }

    /**
     * Returns a LineContent rather than a plain LinearLayout, so addLineItem can later pack items
     * into it.
     */
    public LinearLayout newNextLine(float extraLineHeightDp) {
        LinearLayout line = new LineContent(getContext());
        LinearLayout.LayoutParams params = newLayoutParamsMatchParent();
        // Example: 10 dp on a 2.0 density screen gives a 20 px top margin.
        params.topMargin = UiUtil.dp2px(getContext(), extraLineHeightDp);
        line.setLayoutParams(params);
        return line;
    }

    public InputLine addInputLine(final String tvText) {
        return addInputLine(tvText, "", "");
    }

    public InputLine addInputLine(final String tvText, final String btnText, final String funcName) {
        return addInputLine(tvText, btnText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeFunc(funcName);
            }
        });
    }

    public InputLine addInputLine(final String tvText, final String btnText, View.OnClickListener onClick) {
        InputLine line = newInputLine(tvText, btnText, onClick);
        getCurContent().addView(line);
        return line;
    }

    public InputLine newInputLine(final String tvText, final String btnText, View.OnClickListener onClick) {
        InputLine line = new InputLine(getContext(), tvText, btnText, onClick);
        line.setLayoutParams(newLayoutParamsMatchParent());

        // Input lines with the same label and button text share this key, and so share stored
        // text.
        final String saveKey = "line_" + tvText + "_" + btnText;
        // The text is restored before the watcher is attached, so setting the saved text does not
        // write it straight back.
        line.edt.setText(getFromSp(saveKey, ""));
        line.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves on every change, so the stored value always matches the field.
                saveToSp(saveKey, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return line;
    }

    /**
     * Packs views into rows of up to three. Example: four buttons added one after another give one
     * full row and a second row holding the fourth.
     */
    public void addLineItem(View view) {
        if (view == null) {
            return;
        }

        LinearLayout curLine = null;

        LinearLayout content = getCurContent();
        // Only the last child is considered, so any other view added after a row forces the next
        // item into a new row.
        if (content.getChildCount() > 0) {
            View lastView = content.getChildAt(content.getChildCount() - 1);
            if (canMergeLine(lastView)) {
                LinearLayout lastLayout = (LinearLayout) lastView;
                if (lastLayout.getChildCount() < MAX_LINE_ITEM_COUNT) {
                    curLine = lastLayout;
                }
            }
        }

        if (curLine == null) {
            curLine = addNextLine();
        }

        LinearLayout.LayoutParams params = newLayoutParamsWrapContent();
        if (curLine.getChildCount() > 0) {
            // The first item in a row gets no left margin; each later item is spaced 10 dp from
            // its neighbour.
            params.leftMargin = UiUtil.dp2px(getContext(), 10);
        }
        view.setLayoutParams(params);

        curLine.addView(view);
    }

    private boolean canMergeLine(View lastView) {
        return (lastView instanceof LineContent);
    }

    public void setCurTempLayout(LinearLayout layout) {
        mCurTempLayout = layout;
    }

    public void clearCurTempLayout() {
        mCurTempLayout = null;
    }

    /**
     * Target order is the temporary layout first, then the last tab of the innermost open panel,
     * then the root layout.
     */
    private LinearLayout getCurContent() {
        if (mCurTempLayout != null) {
            return mCurTempLayout;
        }

        if (mCurPanelStack.size() > 0) {
            return mCurPanelStack.get(mCurPanelStack.size() - 1).getLastTab().tabContent;
        } else {
            return getRootLayout();
        }
    }

    public boolean isInPanel() {
        return (getCurContent() instanceof PanelView.TabContent);
    }

    public Button addButton(String btnText, View.OnClickListener listener) {
        Button btn = newButton(btnText, listener);
        addLineItem(btn);
        return btn;
    }

    public Button newButton(String btnText, View.OnClickListener listener) {
        Button btn = new Button(getContext());
        LinearLayout.LayoutParams params = newLayoutParamsWrapContent();
        btn.setLayoutParams(params);
        btn.setText(btnText);
        btn.setOnClickListener(listener);
        return btn;
    }

    public Button addButton(final String btnText, final String funcName) {
        return addButton(btnText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeFunc(funcName);
            }
        });
    }

    private void invokeFunc(String func) {
        // An empty name, as passed by addInputLine(tvText), makes the click do nothing.
        if (isEmpty(func)) {
            return;
        }

        invoke(this, func, new Class[]{}, new Object[]{});
    }

    private Object invoke(Object instance, String func, Class<?>[] paramTypes, Object[] paramValues) {
        Object ret = null;
        try {
            // getDeclaredMethod looks only at methods declared in the runtime class itself, not
            // inherited ones, and here only those with no parameters. setAccessible lets private
            // test methods be called.
            Method method = instance.getClass().getDeclaredMethod(func, paramTypes);
            method.setAccessible(true);
            ret = method.invoke(instance, paramValues);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing method gets a short alert naming it. Any other failure, including an
            // exception thrown by the test method and wrapped by invoke, shows the full stack
            // trace text.
            if (e instanceof NoSuchMethodException) {
                alert("无此测试方法：" + func);
            } else {
                String errMsg = "Error！调用 " + func + "() 发生异常";
                alert(errMsg, TextUtil.exceptionToString(e));
            }
        }
        return ret;
    }

    public CheckBox newCheckBox(String text, final CompoundButton.OnCheckedChangeListener listener, boolean isDefaultCheck) {
        CheckBox cb = new CheckBox(getContext());
        LinearLayout.LayoutParams params = newLayoutParamsWrapContent();
        cb.setLayoutParams(params);
        cb.setText(text);

        final String saveKey = "cb_" + text;
        String isCheck = getFromSp(saveKey, "");
        // No stored value means first use, so the given default applies. Otherwise any stored text
        // other than "true", ignoring case, parses as unchecked.
        if (isEmpty(isCheck)) {
            cb.setChecked(isDefaultCheck);
        } else {
            cb.setChecked(Boolean.parseBoolean(isCheck));
        }

        // The listener is attached after the initial setChecked, so restoring state fires neither
        // saving nor the caller's listener.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveToSp(saveKey, "" + isChecked);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        return cb;
    }

    public CheckBox addCheckBox(String text, final CompoundButton.OnCheckedChangeListener listener, boolean isDefaultCheck) {
        CheckBox cb = newCheckBox(text, listener, isDefaultCheck);
        addLineItem(cb);
        return cb;
    }

    public CheckBox addCheckBox(String text, final CompoundButton.OnCheckedChangeListener listener) {
        return addCheckBox(text, listener, false);
    }

    public PanelView addPanelStart(String title) {
        PanelView panel = null;
        boolean isNewTab = true;
        LinearLayout cur = getCurContent();
        // A panel started right after another panel in the same content becomes a new tab of that
        // panel, as long as it has fewer than three tabs and no extra item.
        if (cur.getChildCount() > 0) {
            if (cur.getChildAt(cur.getChildCount() - 1) instanceof PanelView) {
                panel = (PanelView) cur.getChildAt(cur.getChildCount() - 1);

                if (panel.getTabCount() < MAX_PANEL_TAB_ITEM_COUNT && !panel.hasExtraItem()) {
                    panel.createTab(title);
                    isNewTab = false;
                }
            }
        }

        if (isNewTab) {
            panel = new PanelView(getContext(), title);

            // Odd stack depth gets a grey panel, so directly nested panels alternate colors: depth
            // 0 default, depth 1 grey, depth 2 default.
            if (mCurPanelStack.size() % 2 == 1) {
                panel.setPanelColor(0xffaaaaaa);
            }

            // Function names coming from the panel go through the same reflective call as named
            // buttons.
            panel.setOnInvokeFuncListener(new OnInvokeFuncListener() {
                @Override
                public void onInvoke(String func) {
                    invokeFunc(func);
                }
            });
            addView(panel);
        }

        // Removing first keeps a panel from appearing twice in the stack when it is reused for a
        // new tab.
        mCurPanelStack.remove(panel);
        mCurPanelStack.add(panel);

        return panel;
    }

    public PanelView addPanelEnd() {
        // Each addPanelEnd must match an earlier addPanelStart; an extra end throws.
        if (mCurPanelStack.size() <= 0) {
            String msg = "Demo布局错误！addPanelEnd 的个数比 addPanelStart 的多了！" +
                    "panel 的 start 和 end 的个数要成对匹配！";
            throw new RuntimeException(msg);
        }

        PanelView ret = mCurPanelStack.get(mCurPanelStack.size() - 1);
        mCurPanelStack.remove(mCurPanelStack.size() - 1);
        return ret;
    }

    public void removeFromParent(View view) {
        // The parent is cast to ViewGroup; a view with no parent is left alone.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * A distinct type lets canMergeLine tell rows apart from other LinearLayout children, such as
     * ones added with addView.
     */
    public static class LineContent extends LinearLayout {
        public LineContent(Context context) {
            super(context);
        }
    }

    public interface OnInvokeFuncListener {
        void onInvoke(String func);
    }

}

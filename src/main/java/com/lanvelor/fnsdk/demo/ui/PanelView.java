/*
 * A collapsible panel made of a header row of tabs, a strip for extra buttons and a content area.
 * Each TabItem pairs a header view with a TabContent container. Clicking a header toggles its
 * content and closes every other tab in the panel. It then collapses the neighbouring sibling
 * panels until it meets a non-panel view or a panel with extra items. Backgrounds are rebuilt from
 * the panel colour on every show or hide.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.fnsdk.demo.R;
import com.lanvelor.fnsdk.demo.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PanelView extends LinearLayout {

    public static final int DEFAULT_PANEL_COLOR = 0xffcccccc;

    /**
     * The three containers come from the inflated layout in init. The constructor calls init
     * before createTab because addToPanel adds into layoutTab and layoutContent.
     */
    public LinearLayout layoutTab;
    public LinearLayout layoutTabExtra;
    public LinearLayout layoutContent;

    /**
     * Tabs are kept in creation order, which matches their order in layoutTab.
     */
    private final List<TabItem> mTabItems = new ArrayList<>();
    private int mPanelColor = DEFAULT_PANEL_COLOR;

    /**
     * It is read when an extra button is clicked, not when it is created. A listener set after
     * addExtraButton still reaches buttons added earlier.
     */
    private TestGroup.OnInvokeFuncListener mOnInvoke = null;

    public PanelView(Context context, String title) {
        super(context);

        init();

        createTab(title);
    }

    private void init() {
        LayoutInflater layout = LayoutInflater.from(getContext());
        layout.inflate(R.layout.fnsdk_demo_panel_view, this);

        layoutTab = findViewById(R.id.fn_panel_layout_title_tab);
        layoutTabExtra = findViewById(R.id.fn_panel_layout_title_extra);
        layoutContent = findViewById(R.id.fn_panel_layout_content);
    }

    /**
     * Each tab is redrawn with its current visibility so that the new colour applies without
     * opening or closing anything.
     */
    public void setPanelColor(int color) {
        mPanelColor = color;
        for (TabItem item : mTabItems) {
            item.refresh();
        }
    }

    /**
     * A new tab starts collapsed, because the TabItem constructor ends with show(false).
     */
    public PanelView createTab(String tabTitle) {
        TabItem item = new TabItem(getContext(), tabTitle);
        item.addToPanel(this);
        mTabItems.add(item);
        return this;
    }

    /**
     * -1 means the last tab. Any other out-of-range index returns null, as does -1 on an empty
     * panel. For example, with 3 tabs, 2 and -1 both give the third tab and 3 gives null.
     */
    public TabItem getTabItem(int idx) {
        if (idx >= 0 && idx < mTabItems.size()) {
            return mTabItems.get(idx);
        } else if (idx == -1 && mTabItems.size() > 0) {
            return mTabItems.get(mTabItems.size() - 1);
        }
        return null;
    }

    public PanelView hideAllTabs() {
        for (TabItem item : mTabItems) {
            if (item.isShow()) {
                item.show(false);
            }
        }
        return this;
    }

    public TabItem getLastTab() {
        return getTabItem(-1);
    }

    public int getTabCount() {
        return mTabItems.size();
    }

    /**
     * hideNearTabs uses this to stop its walk at a panel that has extra views.
     */
    public boolean hasExtraItem() {
        return layoutTabExtra.getChildCount() > 0;
    }

    public PanelView addExtraView(View view) {
        layoutTabExtra.addView(view);
        return this;
    }

    public PanelView addExtraButton(String btnText, View.OnClickListener listener) {
        Button btn = new Button(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = UiUtil.dp2px(getContext(), 10);
        btn.setLayoutParams(layoutParams);
        btn.setText(btnText);
        btn.setOnClickListener(listener);
        addExtraView(btn);
        return this;
    }

    /**
     * The click passes funcName to the invoke listener. With no listener set, the click does
     * nothing.
     */
    public PanelView addExtraButton(String btnText, final String funcName) {
        return addExtraButton(btnText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInvoke != null) {
                    mOnInvoke.onInvoke(funcName);
                }
            }
        });
    }

    public void setOnInvokeFuncListener(TestGroup.OnInvokeFuncListener listener) {
        mOnInvoke = listener;
    }

    public static class TabContent extends LinearLayout {
        public TabContent(Context context) {
            super(context);
        }
    }

    /**
     * As an inner class, show reads mPanelColor from the PanelView that created the item, even
     * after addToPanel points parent at another panel.
     */
    public class TabItem {
        public View tabView;
        public TextView tabTitle;
        public TabContent tabContent;

        public PanelView parent;

        /**
         * The tab's position in the header row when it was added. Only 0 changes the shape of the
         * content background.
         */
        public int tabIdx = 0;
        /**
         * Accordion behaviour: the clicked tab flips its state and every other tab in the same
         * panel is closed. After a click, at most one tab in the panel is open.
         */
        private OnClickListener mTabOnClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // parent is set only by addToPanel, so a tab that was never added ignores clicks.
                if(parent == null) return;

                for (int i = 0; i < parent.mTabItems.size(); i++) {
                    TabItem item = parent.mTabItems.get(i);
                    if (item == TabItem.this) {
                    	item.show( ! item.isShow());
                        item.tabView.requestFocus();
                    } else {
                    	item.show(false);
                    }
                }

                // Runs after this panel's own tabs are settled, so an open tab here stays open
                // while its neighbours collapse.
                hideNearTabs();
            }
        };

        public TabItem(Context context, String title) {
            {
                LayoutInflater layout = LayoutInflater.from(context);
                // The header is inflated without a root. It gets its LayoutParams when layoutTab
                // adds it, which is what addToPanel casts later.
                tabView = layout.inflate(R.layout.fnsdk_demo_panel_view_tab_btn, null);

                tabTitle = tabView.findViewById(R.id.fn_panel_tab_btn);
                tabTitle.setText(title);

                tabView.setOnClickListener(mTabOnClick);
                tabView.setTag(this);
                tabView.setFocusable(true);
            }
            {                
                tabContent = new TabContent(context);
                tabContent.setOrientation(LinearLayout.VERTICAL);

                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                );
                tabContent.setLayoutParams(layoutParams);
                tabContent.setPadding(
                        UiUtil.dp2px(context, 15),
                        UiUtil.dp2px(context, 5),
                        UiUtil.dp2px(context, 5),
                        UiUtil.dp2px(context, 5)
                );
            }
            show(false);
        }

        public void setTitle(String title) {
            tabTitle.setText(title);
        }

        /**
         * Open: the header's last two radii drop to 0 and the content takes the panel colour.
         * Closed: the header keeps all four radii at 8 and the content is transparent. The mask
         * drawable matches bgTitle but is a separate instance, so the two views never share one
         * drawable.
         */
        public void show(boolean isShow) {
            tabContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
            int showColor = mPanelColor;

            Drawable bgTitle = UiUtil.createRoundDrawable(tabContent.getContext(), showColor,
                    8, 8,
                    isShow ? 0 : 8, isShow ?  0 : 8
            );
            final Drawable bgTitleMask = UiUtil.createRoundDrawable(tabContent.getContext(), showColor,
                    8, 8,
                    isShow ? 0 : 8, isShow ?  0 : 8
            );
            Drawable bgContent = UiUtil.createRoundDrawable(tabContent.getContext(), isShow ? showColor : Color.TRANSPARENT,
                    tabIdx == 0 ? 0 : 5, 5,
                    5, 5
            );

            tabTitle.setBackgroundDrawable(bgTitle);
            tabContent.setBackgroundDrawable(bgContent);

            tabView.findViewById(R.id.fn_panel_tab_btn_bg)
                .setBackgroundDrawable(isShow ? bgTitleMask : new ColorDrawable(Color.TRANSPARENT));
        }

        public void refresh() {
            show(isShow());
        }

        public boolean isShow() {
            return tabContent.getVisibility() == View.VISIBLE;
        }

        /**
         * Detaches both views from any earlier parent first, because addView throws if a view
         * already has one. tabIdx is the header count before adding, so the third tab gets 2.
         * Every header after the first gets a 10dp left margin.
         */
        public void addToPanel(PanelView panel) {
            parent = panel;

            if (tabView.getParent() != null) {
                ((ViewGroup) tabView.getParent()).removeView(tabView);
            }
            if (tabContent.getParent() != null) {
                ((ViewGroup) tabContent.getParent()).removeView(tabContent);
            }

            tabIdx = parent.layoutTab.getChildCount();
            parent.layoutTab.addView(tabView);
            parent.layoutContent.addView(tabContent);

            if (panel.layoutTab.getChildCount() > 1) {
                LayoutParams layoutParams = (LayoutParams) tabView.getLayoutParams();
                layoutParams.leftMargin = UiUtil.dp2px(tabView.getContext(), 10);
                tabView.setLayoutParams(layoutParams);
            }
        }

        // 折叠相邻的、没有 extra 按钮的兄弟面板，空的 LinearLayout 会被跳过
        private void hideNearTabs() {
            // Walks this panel's siblings in its container. If the panel is not found, nothing is
            // collapsed on either side.
            ViewGroup parent = (ViewGroup) this.parent.getParent();
            int curIdx = -1;
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) == this.parent) {
                    curIdx = i;
                }
            }
            if (curIdx < 0) {
                return;
            }
            // The backward and forward walks skip empty LinearLayouts, collapse panels without
            // extras, and stop at the first other view. For example, with siblings [A, empty
            // layout, clicked, C with extras, D], A is collapsed while C and D are left as they
            // are.
            for (int i = curIdx - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof LinearLayout && ((LinearLayout)child).getChildCount() == 0) {
                    continue;
                }
                if (child instanceof PanelView) {
                    if (((PanelView) child).hasExtraItem()) {
                        break;
                    } else {
                        ((PanelView) child).hideAllTabs();
                    }
                } else {
                    break;
                }
            }
            for (int i = curIdx + 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof LinearLayout && ((LinearLayout)child).getChildCount() == 0) {
                    continue;
                }
                if (child instanceof PanelView) {
                    if (((PanelView) child).hasExtraItem()) {
                        break;
                    } else {
                        ((PanelView) child).hideAllTabs();
                    }
                } else {
                    break;
                }
            }
        }
    }
}

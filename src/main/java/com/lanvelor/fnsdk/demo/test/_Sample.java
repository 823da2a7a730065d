/*
 * A demo test screen that builds one sample of each control the test group can make: buttons,
 * check boxes, input lines, extra buttons, nested collapsible panels, a row of plain views and one
 * view added straight to the root layout. All work happens in onLoadUI, which the base class calls
 * once the activity, root layout and logger are set. Two input lines write their text into
 * mSampleVarHolder. The "增加金额" extra button reads those values back, so the fields and that button
 * share state through the holder.
 */
package com.lanvelor.fnsdk.demo.test;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.InputLine;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class _Sample extends TestGroup {

    /**
     * Holds the values of the bound input lines. The keys used below are "yourName", given
     * explicitly, and "my金额", which comes from the line's label text.
     */
    private GlobalEnv.VarHolder mSampleVarHolder = new GlobalEnv.VarHolder();

    public _Sample() {
        // "fnsdk" matches any case in existBindClassOne with no class lookup, so existBindClass is
        // always true for this group.
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout rootLayout) {
        addDivLine("示例界面开始");

        // Each call goes through one logger channel in turn. The base class drops all four
        // silently when no logger was passed to loadUI.
        addNextLine();        
        final String verStr = "界面示例Sample, FNVer: " + FNSDK.VERSION;
        trace(verStr);
        log(verStr);
        toast(verStr);
        alert("标题。我是一个alert", verStr);
        // A method-name string is passed here instead of a listener, as are the other "test_func"
        // entries.
        addButton("测试1", "test_func");
        addButton("测试2", new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
                trace("点击了按钮：测试2");                
                alert("点击了按钮：测试2");
            }
        });
        addCheckBox("开关", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                trace("点击了开关：" + isChecked);
            }
        });
        addCheckBox("开关2", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                trace("点击了开关2：" + isChecked);
            }
        }, true);
        addInputLine("描述");        
        // setDefaultText only fills the field while it is blank, so it never overwrites existing
        // text. The line is then bound under the explicit key "yourName", not its label.
        addInputLine("your名字", "按钮yy", "test_func")
            .setDefaultText("bb-king")
            .setInputHint("请输入名称")
            .bindVar(mSampleVarHolder, "yourName")
        ;
        InputLine line4 = addInputLine("my金额", "测试充值", new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
                trace("点击了测试充值");
            }
        }).setInputHint("请输入金额");
        // The field is cleared before the change listener is attached, so this clearing is not
        // traced. Only later edits reach the listener.
        line4.setInput("");
        line4.setOnTextChangeListener(new InputLine.OnTextChangeListener() {            
            @Override
            public void onTextChange(InputLine line, CharSequence text) {
                trace("监听到金额变化：" + text);
            }
        });
        // No key is given here, so the label text "my金额" becomes the key. The handler below reads
        // that same key.
        line4.bindVar(mSampleVarHolder);

        addPanelStart("折叠面板Tab");
            addButton("按钮1", "test_func");
            addButton("按钮2", "test_func");
            addInputLine("哈哈", "点我", "test_func");
        addPanelEnd()
            .addExtraButton("extra按钮", "test_func")
            .addExtraButton("增加金额", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments the stored amount and writes it back. For example, "41" becomes
                    // 42. A null, empty or non-numeric value makes Integer.valueOf throw, and the
                    // catch resets it to 0.
                    String moneyVar = mSampleVarHolder.get("my金额");
                    int money;
                    try {
                        money = Integer.valueOf(moneyVar) + 1;
                    } catch (Exception e) {
                        money = 0;
                    }
                    moneyVar = "" + money;
                    mSampleVarHolder.put("my金额", moneyVar);
                    final String yourNameVar = mSampleVarHolder.get("yourName");
                    trace("点击了按钮\nyour名字：" + yourNameVar
                            + "， my金额：" + money);
                }
            });

        // The same trio of panels is built here at top level and again inside the nested panel
        // below.
        testPanelAutoMergeTab();

        // 嵌套面板
        addPanelStart("折叠面板嵌套");
            addPanelStart("嵌套的Tab");
                testPanelAutoMergeTab();
                addNextLine();
                addInputLine("嘿嘿");
            addPanelEnd();
            addButton("面板里的按钮", "test_func");
        addPanelEnd();

        // Plain views made here have no group-specific setup. They are handed to addView or
        // addLineItem to be placed.
        View seek = new SeekBar(getContext());
        addView(seek);

        TextView tv1 = new TextView(getContext());
        tv1.setText("AAA");
        tv1.setBackgroundColor(0xffff0000);
        TextView tv2 = new TextView(getContext());
        tv2.setText("BBB");
        tv2.setBackgroundColor(0xff00ff00);
        TextView tv3 = new TextView(getContext());
        tv3.setText("CCC");
        tv3.setBackgroundColor(0xff7777ff);
        TextView tv4 = new TextView(getContext());
        tv4.setText("DDD");
        tv4.setBackgroundColor(0xffff00ff);
        // The four coloured labels are added one after another with addLineItem.
        addLineItem(tv1);
        addLineItem(tv2);
        addLineItem(tv3);
        addLineItem(tv4);

        RadioButton rb1 = new RadioButton(getContext());
        rb1.setText("O(∩_∩)O");
        // This goes into the root layout directly, not through the group's add helpers.
        rootLayout.addView(rb1);

        addDivLine("示例界面结束");
    } 
    
    /**
     * Builds three panels in a row, each opened and closed by addPanelStart/addPanelEnd. The
     * second mixes a button, a divider and a RatingBar.
     */
    private void testPanelAutoMergeTab() {
        addPanelStart("合并面板1");
            addButton("分享链接", "test_func");
        addPanelEnd();
        addPanelStart("面板2");
            addButton("分享tt", "test_func");
            addDivLine("ttt");
            addLineItem(new RatingBar(getContext()));
        addPanelEnd();
        addPanelStart("面板3");
            addButton("分享图文", "test_func");
            // A check box can be added with a null listener.
            addCheckBox("点我", null);
        addPanelEnd();
    }
}

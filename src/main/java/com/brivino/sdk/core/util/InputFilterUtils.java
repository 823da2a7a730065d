package com.brivino.sdk.core.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤工具
 */
public class InputFilterUtils {

    /**
     * Keeps ASCII letters and digits only, as the float input's paste button does.
     */
    public static InputFilter getUserNameFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                        kept.append(c);
                    }
                }
                // null keeps the input as it is
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}

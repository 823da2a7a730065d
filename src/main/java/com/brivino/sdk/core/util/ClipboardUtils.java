/*
 * Reads the clipboard as plain text, falling back to an empty string at each step that can yield
 * nothing.
 */
package com.brivino.sdk.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class ClipboardUtils {

    /**
     * The primary clip as text; "" when the clipboard is empty, never null.
     */
    public static String paste(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing service or an empty clipboard returns "" before getPrimaryClip is called.
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText turns items that are not text, such as URIs or
        // intents, into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}

/*
 * Text helpers that format milliseconds as seconds, pretty-print FNParam JSON, copy text to the
 * clipboard, and render an exception's stack trace as a string.
 */
package com.lanvelor.fnsdk.demo.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TextUtil {

    public static String msToStr(long ms) {
        return msToStr(ms, 2);
    }

    public static String msToStr(long ms, int decimalNum) {
        // Example: 1234 ms with two decimals gives 1.23 followed by the seconds suffix. The
        // default locale sets the decimal separator.
        return String.format("%." + decimalNum + "f秒", ms / 1000.0);
    }

    public static String prettyJsonString(String jsonStr) {
        return paramToPrettyString(new FNParam(jsonStr));
    }

    public static String paramToPrettyString(FNParam param) {
        if (param != null) {
            try {
                // Indents by four spaces. If conversion fails, the compact toJson form is returned
                // instead, and a null param gives the text "null".
                return param.toJsonObject().toString(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return param != null ? param.toJson() : "" + null;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("FN", text);
        cm.setPrimaryClip(clipData);
    }

    public static String exceptionToString(Exception e) {
        if (e == null) {
            return "null";
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Writes the full trace, causes included, into the StringWriter.
        e.printStackTrace(pw);
        return sw.toString();
    }
}

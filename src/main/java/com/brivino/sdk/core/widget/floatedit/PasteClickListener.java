/*
 * Handles the paste button of a FloatInputWindow. It reads the clipboard text, keeps only ASCII
 * letters and digits, and appends the result to the window's input with the cursor at the end. An
 * empty clipboard, or a paste with nothing left after filtering, changes nothing.
 */
package com.brivino.sdk.core.widget.floatedit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivino.sdk.core.util.ClipboardUtils;

class PasteClickListener implements View.OnClickListener {
    public final FloatInputWindow window;

    public PasteClickListener(FloatInputWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        String pasted = ClipboardUtils.paste(window.context);
        String filtered;
        // Empty clipboard text skips filtering; filtered stays null, and the check below ignores
        // it.
        if (pasted.length() < 1) {
            filtered = null;
        } else {
            // Keep only ASCII letters and digits from the pasted text
            char[] source = pasted.toCharArray();
            // kept is as long as the source, so it can hold every char; the slots after count stay
            // '\0'.
            char[] kept = new char[source.length];
            int count = 0;
            for (int i = 0; i < source.length; i++) {
                char c = source[i];
                if (c >= '0' && c <= '9') {
                    kept[count] = c;
                    count++;
                } else if (c >= 'A' && c <= 'Z') {
                    kept[count] = c;
                    count++;
                } else if (c >= 'a' && c <= 'z') {
                    kept[count] = c;
                    count++;
                }
            }
            // trim drops the trailing '\0' slots because it removes chars at or below a space. For
            // example, "ab-12" leaves a, b, 1, 2 and one '\0', which gives "ab12".
            filtered = String.valueOf(kept).trim();
        }
        if (!TextUtils.isEmpty(filtered)) {
            // append adds after the existing text, not at the cursor, so the selection is then
            // moved to the end.
            window.editText.append(filtered);
            EditText editText = window.editText;
            editText.setSelection(editText.getText().length());
        }
    }
}

/*
 * Puts plain text on the system clipboard and confirms it with a short toast.
 */
package com.zenvefen.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ClipboardUtil {
    /** Copies the text to the clipboard and says so. */
    public static void copeValue(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        Toast toast = Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT);
        // Centres the toast on the screen instead of placing it in the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

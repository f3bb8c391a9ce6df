// Stand-in for ClipBoardUtils (com.cj.util, from the maker's util library), which no registry here
// serves. Written from this project's callers: clipboardCopyText(String?) puts the text (null as "")
// on the system clipboard through ClipboardManager, using the application context.
package com.cj.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cj.util.app.GlobalApplication;

public final class ClipBoardUtils {
    private ClipBoardUtils() {
    }

    public static void clipboardCopyText(String text) {
        Context context = GlobalApplication.getContext();
        if (context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }
}

// Stand-in for ToastUtils (com.cj.util, from the maker's util library), which no registry here
// serves. Written from this project's callers: showToast(String?) and showToast(@StringRes int) show
// a short android.widget.Toast with the application context, from any thread; a new toast replaces
// the one still showing. Empty or null messages show nothing.
package com.cj.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cj.util.app.GlobalApplication;

public final class ToastUtils {
    private static Toast last;

    private ToastUtils() {
    }

    public static void showToast(final String msg) {
        final Context context = GlobalApplication.getContext();
        if (context == null || msg == null || msg.isEmpty()) return;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (last != null) last.cancel();
                last = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                last.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static void showToast(int resId) {
        Context context = GlobalApplication.getContext();
        if (context != null) showToast(context.getString(resId));
    }
}

// Stand-in for StatusBarFontHelper (com.cj.util.statusbar, from the maker's util library), which no
// registry here serves. Written from this project's callers, which nest the two calls:
// setStatusBarMode(activity, dark) switches the status bar icons dark (or light) where the platform
// can (Android 6+) and returns which way it used (TYPE_ANDROID_M, or TYPE_NONE);
// setStatusBarMode(activity, type, dark) applies dark/light icons the given way.
package com.cj.util.statusbar;

import android.app.Activity;
import android.os.Build;

public final class StatusBarFontHelper {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ANDROID_M = 3;

    private StatusBarFontHelper() {
    }

    public static int setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < 23) return TYPE_NONE;
        StatusBarUtil.setDarkIcons(activity, dark);
        return TYPE_ANDROID_M;
    }

    public static void setStatusBarMode(Activity activity, int type, boolean dark) {
        if (type == TYPE_ANDROID_M) StatusBarUtil.setDarkIcons(activity, dark);
    }
}

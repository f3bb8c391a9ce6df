// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins), which no
// registry here serves. Written from this project's callers: dip2px(Context, double) -> int pixels.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}

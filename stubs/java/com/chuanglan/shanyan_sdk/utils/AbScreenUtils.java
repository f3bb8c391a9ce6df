// Stand-in for Shanyan's AbScreenUtils (com.chuanglan.shanyan_sdk.utils), which no registry here
// serves. dp2px(context, dp): dp to whole pixels with the display's density.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public final class AbScreenUtils {
    private AbScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

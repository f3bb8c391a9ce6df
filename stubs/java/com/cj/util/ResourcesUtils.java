// Stand-in for ResourcesUtils (com.cj.util, from the maker's util library), which no registry here
// serves. Written from this project's callers: parseColor("#RRGGBB" / "#AARRGGBB") -> colour int.
package com.cj.util;

import android.graphics.Color;

public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}

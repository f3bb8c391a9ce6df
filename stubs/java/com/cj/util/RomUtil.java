// Stand-in for RomUtil (com.cj.util, from the maker's util library), which no registry here serves.
// Written from this project's callers: isOppo() tells whether the device's manufacturer or brand is
// OPPO.
package com.cj.util;

import android.os.Build;

import java.util.Locale;

public final class RomUtil {
    private RomUtil() {
    }

    public static boolean isOppo() {
        return contains(Build.MANUFACTURER, "oppo") || contains(Build.BRAND, "oppo");
    }

    private static boolean contains(String value, String word) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(word);
    }
}

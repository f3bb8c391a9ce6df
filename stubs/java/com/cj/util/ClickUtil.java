// Stand-in for ClickUtil (com.cj.util, from the maker's util library), which no registry here
// serves. Written from this project's callers: canClick() is a global tap debounce; it is true for a
// tap that comes at least MIN_INTERVAL_MS after the last accepted one, and false otherwise.
package com.cj.util;

import android.os.SystemClock;

public final class ClickUtil {
    public static final long MIN_INTERVAL_MS = 500;
    private static long lastAccepted = -MIN_INTERVAL_MS;

    private ClickUtil() {
    }

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAccepted < MIN_INTERVAL_MS) return false;
        lastAccepted = now;
        return true;
    }
}

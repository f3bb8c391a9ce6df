// Stand-in for StringUtils (com.cj.util, from the maker's util library), which no registry here
// serves. Written from this project's callers: isEmpty(String?) is true for null or "";
// spiltLabel(String?) splits a label list on commas (ASCII or full-width), trims and drops empty
// parts, and returns null when nothing is left.
package com.cj.util;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static List<String> spiltLabel(String labels) {
        if (labels == null) return null;
        List<String> out = new ArrayList<>();
        for (String part : labels.split("[,，]")) {
            String t = part.trim();
            if (!t.isEmpty()) out.add(t);
        }
        return out.isEmpty() ? null : out;
    }
}

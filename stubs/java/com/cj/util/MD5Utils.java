// Stand-in for MD5Utils (com.cj.util, from the maker's util library), which no registry here serves.
// Written from this project's callers: getMD5(String) is the MD5 of the string's UTF-8 bytes as 32
// lowercase hex digits.
package com.cj.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {
    private MD5Utils() {
    }

    public static String getMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

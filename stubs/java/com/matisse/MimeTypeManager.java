// Stand-in for Matisse's MimeTypeManager (com.matisse), which no registry here serves. Written from
// this project's callers: ofAll() (images and videos) and ofImage(), as sets of MIME patterns for
// SelectionCreator.choose.
package com.matisse;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MimeTypeManager {
    private MimeTypeManager() {
    }

    public static Set<String> ofAll() {
        Set<String> set = new LinkedHashSet<>();
        set.add("image/*");
        set.add("video/*");
        return Collections.unmodifiableSet(set);
    }

    public static Set<String> ofImage() {
        return Collections.singleton("image/*");
    }
}

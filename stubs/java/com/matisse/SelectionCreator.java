// Part of the stand-in for Matisse (com.matisse), which no registry here serves: the builder that
// Matisse.from(activity) returns, with the setters this project's callers use. forResult(requestCode)
// opens the system picker (ACTION_GET_CONTENT, openable items of the chosen MIME types, several
// items at once when maxSelectable > 1) for a result to the activity. The setters about Matisse's own
// grid (countable, spanCount, gridExpectedSize, restrictOrientation, thumbnailScale, imageEngine) and
// capture/captureStrategy are accepted and ignored: the system picker has no use for them (it shows
// no camera tile, and the app takes photos through MediaStoreCompat).
package com.matisse;

import android.app.Activity;
import android.content.Intent;

import com.matisse.engine.ImageEngine;
import com.matisse.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private Set<String> mimeTypes = MimeTypeManager.ofImage();
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<String> mimeTypes) {
        if (mimeTypes != null && !mimeTypes.isEmpty()) this.mimeTypes = mimeTypes;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            pick.setType(mimeTypes.iterator().next());
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        if (maxSelectable > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(pick, requestCode);
    }
}

// Stand-in for ImagePreview (cc.shinichi.library), which no registry here serves. Written from this
// project's callers: ImagePreview.getInstance().setContext(c).setIndex(i).setImageInfoList(list)
// .start() opens ImagePreviewActivity (declared in the app's manifest) on image i of the list.
// start() may be called from any thread (the app calls it from a JavaScript bridge).
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> images = new ArrayList<>();

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> images) {
        this.images = images == null ? new ArrayList<ImageInfo>() : new ArrayList<>(images);
        return this;
    }

    public void start() {
        Context c = context;
        context = null; // hold no Activity after it is used
        if (c == null || images.isEmpty()) return;
        ArrayList<String> origin = new ArrayList<>();
        ArrayList<String> thumbs = new ArrayList<>();
        for (ImageInfo info : images) {
            origin.add(info.getOriginUrl());
            thumbs.add(info.getThumbnailUrl());
        }
        Intent intent = new Intent(c, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, origin)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_THUMBNAILS, thumbs)
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, origin.size() - 1)));
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}

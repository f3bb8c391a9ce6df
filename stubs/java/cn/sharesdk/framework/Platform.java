// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry here serves. Plain
// stand-in: the share service is not rebuilt. Written from this project's callers: share(params)
// shares nothing and reports, on the main thread, onError(platform, ACTION_SHARE, e) to the listener
// set at that time (callers set it right after share), e saying no share client is available.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private volatile PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l != null) {
                    l.onError(Platform.this, ACTION_SHARE,
                            new UnsupportedOperationException("No share client is available for " + name));
                }
            }
        });
    }

    /** What to share; kept as key/value pairs. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void set(String key, Object value) { values.put(key, value); }

        public void setShareType(int type) { values.put("shareType", type); }

        public void setText(String text) { values.put("text", text); }

        public void setTitle(String title) { values.put("title", title); }

        public void setTitleUrl(String url) { values.put("titleUrl", url); }

        public void setUrl(String url) { values.put("url", url); }

        public void setImageUrl(String url) { values.put("imageUrl", url); }

        public void setImagePath(String path) { values.put("imagePath", path); }

        public void setImageData(Bitmap bitmap) { values.put("imageData", bitmap); }

        public void setImageArray(String[] images) { values.put("imageArray", images); }
    }
}

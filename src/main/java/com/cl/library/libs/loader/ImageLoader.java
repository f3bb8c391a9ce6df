package com.cl.library.libs.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one picture into an ImageView; subclasses choose the image library.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

// Stand-in for Matisse's ImageEngine (com.matisse.engine), which no registry here serves. Written
// from this project's callers (MatisseImageLoader and the Glide engines implement it). The system
// picker that this stand-in's Matisse opens draws its own grid, so nothing here calls the engine; it
// is kept for the callers that pass one.
package com.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void init(Context context);

    void cleanMemory(Context context);

    void resume(Context context);

    void pause(Context context);
}

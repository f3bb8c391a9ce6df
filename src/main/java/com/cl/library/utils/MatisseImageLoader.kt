/*
 * Implements Matisse's ImageEngine by enqueuing Coil requests that load a Uri into the given
 * ImageView with a crossfade. Each request is built from the ImageView's context, not from the
 * context parameter. Full image loads are sized to resizeX by resizeY, while thumbnail loads set
 * no size. Only the GIF thumbnail uses the placeholder. init, cleanMemory, resume and pause do
 * nothing here.
 */
package com.cl.library.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.matisse.engine.ImageEngine

class MatisseImageLoader : ImageEngine {
    override fun loadGifImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri?
    ) {
        // enqueue returns at once; Coil loads the image in the background and sets it on imageView
        // when ready.
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(uri)
            .crossfade(true)
            .target(imageView).size(resizeX, resizeY)
            .build())
    }

    /**
     * The resize value is not used; the placeholder shows until the GIF loads.
     */
    override fun loadGifThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        uri: Uri?
    ) {
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(uri)
            .crossfade(true)
            .target(imageView)
            .placeholder(placeholder)
            .build())
    }


    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri?
    ) {
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(uri)
            .crossfade(true)
            .target(imageView).size(resizeX, resizeY)
            .build())
    }

    override fun init(context: Context) {

    }

    /**
     * Both resize and placeholder are ignored, so the view keeps its old content until the image
     * arrives.
     */
    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        uri: Uri?
    ) {
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(uri)
            .crossfade(true)
            .target(imageView)
            .build())
    }

    override fun cleanMemory(context: Context) {
    }

    override fun resume(context: Context) {
    }

    override fun pause(context: Context) {
    }
}

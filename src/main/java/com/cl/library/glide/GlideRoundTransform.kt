/*
 * Glide bitmap transformation that center-crops to the requested size, then rounds the corners
 * with a pixel radius fixed at construction.
 */
package com.cl.library.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops the image to the target size and rounds its corners by radiusDp (in dp).
 */
class GlideRoundTransform(context: Context?, radiusDp: Int) : BitmapTransformation() {
    /**
     * Converts dp to px once, using the context's density or the system's when context is null;
     * e.g. 8 dp at density 2 gives 16, and any fraction is dropped.
     */
    private val radius: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(),
        (context?.resources ?: Resources.getSystem()).displayMetrics
    ).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    /**
     * Equality, hash and disk cache key all use the pixel radius, so instances with equal radius
     * share Glide's cached results.
     */
    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.cl.library.glide.GlideRoundTransform"
    }
}

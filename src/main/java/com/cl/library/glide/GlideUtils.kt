/*
 * Wraps Glide image loading in fixed recipes: each method builds RequestOptions (placeholder,
 * error drawable, scale mode, and sometimes rounded corners or a fixed decode size) and then loads
 * the given model into the ImageView. Several short overloads only pick the replace_holder
 * drawable and delegate to the four-argument loadImageViewCenterCrop. A null Context makes every
 * method that accepts one return without doing anything. Many methods also return for a null path
 * or the string "0". In those cases Glide is never called, so no placeholder is shown and any
 * image already in the view stays. The object holds no state of its own, so the methods need no
 * call order.
 */
package com.cl.library.glide

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import com.cl.library.R
import com.cl.library.utils.DevicesUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * glide简单封装
 */
object GlideUtils {

    /**
     * Uses replace_holder as both placeholder and error image, with center-crop scaling.
     */
    fun loadImageView(mContext: Context, path: Any, mImageView: ImageView) {
        loadImageViewCenterCrop(mContext, path, R.drawable.replace_holder, mImageView)
    }

    /**
     * override(width, height) makes Glide decode at that pixel size rather than the view's size.
     * The caller chooses the placeholder, but the error image is always replace_holder.
     */
    fun loadImageViewFitCenterOverride(mContext: Context?, path: Any?, mImageView: ImageView, width: Int, height: Int, replace: Int) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(replace).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.replace_holder).override(width, height)
        // This path check runs after the options are built, so a null or "0" path returns before
        // Glide is called and the view is left unchanged.
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * Same as the sized overload, but it has no fixed size and scales with fitCenter, which keeps
     * the aspect ratio and fits the whole image inside the view.
     */
    fun loadImageViewFitCenterOverride(mContext: Context?, path: Any?, mImageView: ImageView, replace: Int) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(replace).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.replace_holder).fitCenter()
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * override comes before centerCrop, so the image is decoded to exactly width by height pixels
     * and cropped to fill that box.
     */
    fun loadImageViewCenterCropOverride(mContext: Context?, path: Any?, mImageView: ImageView, width: Int, height: Int) {
        if (mContext == null) return
        val options =
                RequestOptions()
                        .placeholder(R.drawable.replace_holder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.replace_holder)
                        .override(width, height)
                        .centerCrop()
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * Nullable variant that fills in replace_holder for the placeholder and error image.
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any?, mImageView: ImageView) {
        loadImageViewCenterCrop(mContext, path, R.drawable.replace_holder, mImageView)

    }

    /**
     * Same delegation as loadImageView, with non-null parameters.
     */
    fun loadIdaiCenterCrop(mContext: Context, path: Any, mImageView: ImageView) {
        loadImageViewCenterCrop(mContext, path, R.drawable.replace_holder, mImageView)
    }

    /**
     * No placeholder is set, so the view keeps its current content until loading ends. defaultImg
     * is shown only on error. Scaling is fitCenter.
     */
    fun shopListImageCenterInside(mContext: Context?, path: Any?, defaultImg: Int, mImageView: ImageView) {
        if (mContext == null) return
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(defaultImg).fitCenter()
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * The recipe the other overloads delegate to. A null view is checked before the context, and
     * one drawable serves as both the placeholder and the error image.
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any?, placeholder: Int, mImageView: ImageView?) {
        if (mImageView == null) return
        if (mContext == null) return
        val options = RequestOptions().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholder).centerCrop()
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * CenterCrop runs before RoundedCornersTransformation, so the corners are cut on the cropped
     * bounds. roundSize is used unchanged as the radius, and no disk cache strategy is set, so
     * Glide's default applies.
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any?, mImageView: ImageView, roundSize: Int) {
        if (mContext == null) return
        val options =
                RequestOptions().placeholder(R.drawable.replace_holder).error(R.drawable.replace_holder)
                        .transform(CenterCrop(), RoundedCornersTransformation(roundSize, 0))
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * There is no path guard here, and the only transform is rounded corners of radius cornor,
     * with no crop or fit step.
     */
    fun loadImageViewFitXy(mContext: Context?, path: Any, defimg: Int, mImageView: ImageView, cornor: Int) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(defimg).transform(RoundedCornersTransformation(cornor, 0)).error(defimg)
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * Same as the cornered overload but without corners, scaling with fitCenter and using defimg
     * for both the placeholder and the error image.
     */
    fun loadImageViewFitXy(mContext: Context?, path: Any, defimg: Int, mImageView: ImageView) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(defimg).error(defimg).fitCenter()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * A null path is still passed to Glide, unlike overloads that return early. With a String
     * argument and three parameters, Kotlin picks this overload over the Any? one below, because
     * String? is the more specific type.
     */
    fun loadImageViewFitXy(mContext: Context?, path: String?, mImageView: ImageView) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(R.drawable.replace_holder).error(R.drawable.replace_holder).fitCenter()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * Returns early for a null path. The placeholder and error image default to default_head.
     */
    fun loadImageViewFitXy(mContext: Context?, path: Any?, mImageView: ImageView, placeholder: Int = R.drawable.default_head) {
        if (mContext == null || path == null) return
        val options = RequestOptions().placeholder(placeholder).error(placeholder).fitCenter()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * centerInside only shrinks an image that is larger than the view; a smaller image keeps its
     * own size.
     */
    fun loadImageViewCenterInside(mContext: Context?, path: Any, mImageView: ImageView, placeholder: Int = R.drawable.default_head) {
        if (mContext == null) return
        val options = RequestOptions().placeholder(placeholder).error(placeholder).centerInside()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * Head-image loader for string paths. A null path is still handed to Glide.
     */
    fun loadheadImage(mContext: Context?, path: String?, mImageView: ImageView) {
        if (mContext == null) return
        val options =
                RequestOptions().placeholder(R.drawable.default_head)
                        .error(R.drawable.default_head).centerCrop()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * Same as the String? overload, but takes an Int? model, such as a resource id.
     */
    fun loadheadImage(mContext: Context?, path: Int?, mImageView: ImageView) {
        if (mContext == null) return
        val options =
                RequestOptions().placeholder(R.drawable.default_head)
                        .error(R.drawable.default_head).centerCrop()
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * Requires a non-null Context. The corner value goes through DevicesUtil.dpToPx and is
     * truncated to Int, unlike the other rounded overloads, which use the raw value.
     */
    fun loadImagewithCorner(mContext: Context, path: Any, mImageView: ImageView, corner: Int) {
        val options =
                RequestOptions().error(R.drawable.replace_holder)
                        .transform(CenterCrop(), RoundedCornersTransformation(DevicesUtil.dpToPx(corner).toInt(), 0))
                        .placeholder(R.drawable.replace_holder)
        Glide.with(mContext).load(path).apply(options).into(mImageView) // 自适应的载入，自适应ImageView大小
    }

    /**
     * 圆角
     */
    fun centerCropCorner(mContext: Context?, path: Any?, mImageView: ImageView, dfBg: Int = R.drawable.replace_holder, roundSize: Int = 10) {
        // The defaults give replace_holder and a radius of 10, used unchanged as the radius of
        // RoundedCornersTransformation.
        if (mContext == null) return
        val options =
                RequestOptions().placeholder(dfBg).error(dfBg)
                        .transform(CenterCrop(), RoundedCornersTransformation(roundSize, 0))

        // Same rule as the other guarded methods: a null or "0" path leaves the view unchanged.
        if (path == null || path == "0") return
        Glide.with(mContext).load(path).apply(options).into(mImageView)
    }

    /**
     * ObjectKey(uuid) becomes part of Glide's cache key. The same url with a new uuid is fetched
     * again, while a repeated uuid reuses the cached copy. No placeholder or error image is set.
     */
    fun graphics(ctx: Context, url: String, uuid: String, iv: AppCompatImageView) {
        Glide.with(ctx)
                .load(url)
                .signature(ObjectKey(uuid))
                .into(iv)
    }
}

/*
 * Wraps Glide so callers load a path, URL, resource id or other model into an ImageView with one
 * call. Each method builds a RequestOptions with a placeholder, an error image, sometimes a disk
 * cache strategy, and a scale or corner transform, then runs
 * Glide.with(context).load(path).apply(options).into(view). Nearly all methods do nothing when the
 * Context is null, and several also skip a null path or the string "0", leaving the view as it
 * was. Short overloads only choose a default drawable and delegate to fuller versions, and no
 * state is kept between calls.
 */
package com.cl.library.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cl.library.R
import com.cl.library.utils.DevicesUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * GlideUtils工具类
 *
 */
object GlideUtils{

    /**
     * load image ,center crop
     */
    fun loadImageView(mContext: Context?, path: Any?, mImageView: ImageView) {
        // Delegates to the four-argument center-crop overload, so a null Context, a null path or
        // "0" starts no request, and replace_holder serves as both placeholder and error image.
        loadImageViewCenterCrop(mContext, path, R.drawable.replace_holder, mImageView)
    }


    /**
     * override 指定宽高加载图片
     */
    fun loadImageViewFitCenterOverride(mContext: Context?, path: Any?, mImageView: ImageView,
                                       width: Int, height: Int, replace: Int) {
        // With a null Context no request is started and the view keeps whatever it showed before.
        if (mContext != null) {
            //显示指定宽高
            val options = RequestOptions()
                    .placeholder(replace)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.replace_holder)
                    .override(width, height)
            // The check uses equals, so only a String "0" is skipped; for example path "0" starts
            // no request and no placeholder is shown, while a numeric 0 is still handed to Glide.
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }

    /**
     * 显示原图，不剪切
     */
    fun loadImageViewFitCenterOverride(mContext: Context?, path: Any?, mImageView: ImageView,
                                       replace: Int) {
        if (mContext != null) {
            // Unlike the overload above there is no size override; fitCenter scales the whole
            // image to fit inside the view with its aspect ratio kept, so nothing is cropped.
            val options = RequestOptions()
                    .placeholder(replace)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.replace_holder)
                    .fitCenter()
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }



    /**
     * override集中裁剪
     */
    fun loadImageViewCenterCropOverride(mContext: Context?, path: Any?, mImageView: ImageView,
                                        width: Int, height: Int) {
        if (mContext != null) {
            // The placeholder is fixed to replace_holder; override sets the decode size in pixels
            // and centerCrop fills those bounds, cutting off whatever overflows.
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.replace_holder)
                    .override(width, height)
                    .centerCrop()
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }

    /**
     *load image，centercrop
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any, mImageView: ImageView) {
        // A non-null path is accepted by the Any? overload, so this only fixes the placeholder
        // drawable.
        loadImageViewCenterCrop(mContext, path, R.drawable.replace_holder, mImageView)
    }

    /**
     *加载底图
     */
    fun loadIdaiCenterCrop(mContext: Context?, path: Any?, mImageView: ImageView) {
        // Same center-crop route, with goods_list_default as both placeholder and error image.
        loadImageViewCenterCrop(mContext, path, R.drawable.goods_list_default, mImageView)
    }

    /**
     * 列表图片，fitCenter，无占位图
     */
    fun shopListImageCenterInside(mContext: Context?, path: Any?, defaultImg:Int = R.drawable.replace_holder ,mImageView: ImageView) {
        // defaultImg sits before mImageView, so callers who want its default must pass mImageView
        // by name; no placeholder is set, and defaultImg is used only as the error image.
        if (mContext != null) {
            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(defaultImg)
                    .fitCenter()
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }


    /**
     *load image，centercrop
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any?, placeholder: Int, mImageView: ImageView) {
        // Target of several shorter overloads; the placeholder argument doubles as the error
        // image, and DiskCacheStrategy.ALL keeps both the source data and the cropped result on
        // disk.
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeholder)
                    .centerCrop()
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }

    /**
     * load image，centercrop with corners
     */
    fun loadImageViewCenterCrop(mContext: Context?, path: Any?, mImageView: ImageView, roundSize: Int) {
        // Differs from the overload above only by argument order (view before the Int). CenterCrop
        // runs before RoundedCornersTransformation so the corners are cut on the cropped bounds;
        // in the other order the crop would trim the rounded corners away. roundSize is the radius
        // in pixels with a margin of 0, and no cache strategy is set here.
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .error(R.drawable.replace_holder)
                    .transform(CenterCrop(), RoundedCornersTransformation(roundSize, 0))
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }

    /**
     * load image，centercrop with corners
     */
    fun loadCentercropWithCorners(mContext: Context?, path: Any?, mImageView: ImageView, roundSize: Int) {
        // Builds the same options as the rounded center-crop overload above, under a different
        // name.
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .error(R.drawable.replace_holder)
                    .transform(CenterCrop(), RoundedCornersTransformation(roundSize, 0))
            if (path != null && path != "0") {
                Glide.with(mContext).load(path).apply(options)
                        .into(mImageView)
            }
        }
    }

    /**
     * load image ,fit xy with corners
     */
    fun loadImageViewFitXy(mContext: Context?, path: Any?, mImageView: ImageView, cornor:Int ) {
        // Only corner rounding is applied, with no scale transform, and there is no null or "0"
        // guard, so any path, including null, goes straight to Glide.
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .transform(RoundedCornersTransformation(cornor, 0))
            options.error(R.drawable.replace_holder)
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }


    /**
     * fitCenter加载，占位图与错误图均为defimg
     */
    fun loadImageViewFitXy(mContext: Context?, path: Any, defimg:Int, mImageView: ImageView) {
        // Despite the name this uses fitCenter; defimg is both placeholder and error image, and
        // path is non-null.
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(defimg)
                    .error(defimg)
                    .fitCenter()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * A String? path is passed to Glide unchanged, including null, with replace_holder for both
     * states.
     */
    fun loadImageViewFitXy(mContext: Context?, path: String?, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .error(R.drawable.replace_holder)
                    .fitCenter()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * Takes an Int path, loaded by Glide as a resource id; it is told apart from the defimg
     * overload by its three arguments.
     */
    fun loadImageViewFitXy(mContext: Context?, path: Int, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .error(R.drawable.replace_holder)
                    .fitCenter()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * centerInside scales down only images larger than the view and never enlarges smaller ones.
     */
    fun loadImageViewCenterInside(mContext: Context?, path: Any, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.replace_holder)
                    .error(R.drawable.replace_holder)
                    .centerInside()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * Center-crops with default_head as placeholder and error image; path must be a non-null
     * String.
     */
    fun loadheadImage(mContext: Context?, path: String, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .centerCrop()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * Same as above, but the caller's placeholder is used for both loading and error states.
     */
    fun loadheadImage(mContext: Context?, path: String, placeholder: Int, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .centerCrop()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * Resource-id variant of the default_head loader.
     */
    fun loadheadImage(mContext: Context?, path: Int, mImageView: ImageView) {
        if (mContext != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .centerCrop()
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(mImageView)
        }
    }

    /**
     * The Context parameter is non-null, so there is no null check here. corner goes through
     * DevicesUtil.dpToPx and toInt() before it is used as the radius, and as with the other
     * rounded loaders the crop runs before the rounding.
     */
    fun loadImagewithCorner(mContext: Context, path: Any, mImageView: ImageView, corner: Int) {
        val options = RequestOptions()
                .error(R.drawable.replace_holder)
                .transform(CenterCrop(), RoundedCornersTransformation(DevicesUtil.dpToPx(corner).toInt(), 0))
                .placeholder(R.drawable.replace_holder)
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(mImageView)
    }

}

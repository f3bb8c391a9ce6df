/*
 * ImageView that loads a URL itself through Glide, center-cropping the picture and then rounding
 * its corners.
 */
package com.cl.library.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cl.library.utils.DevicesUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 自己加载图片的 ImageView：centerCrop 后切圆角
 */
class GlideImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * @param placeholder 加载中、加载失败时显示的图片
     * @param radius 圆角，单位 dp
     */
    fun load(url: String?, placeholder: Int, radius: Int) {
        // The placeholder doubles as the error image; the dp radius is truncated to whole pixels,
        // e.g. 5 dp at density 2.75 is 13 px, with a corner margin of 0.
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CenterCrop(), RoundedCornersTransformation(DevicesUtil.dpToPx(radius).toInt(), 0))
        Glide.with(context).load(url).apply(options).into(this)
    }
}

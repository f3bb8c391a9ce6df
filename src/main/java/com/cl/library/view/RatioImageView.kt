/*
 * An image view whose measured height is its width times percent.
 */
package com.cl.library.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cl.library.R

class RatioImageView : AppCompatImageView {
    var percent = 0.5f  // 宽高比

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ratioImageview)
        // The attribute defaults to 0, so a view inflated without it measures 0 tall, while the
        // one-argument and three-argument constructors keep 0.5.
        percent = array.getFloat(R.styleable.ratioImageview_lib_image_ratio, 0f)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Width 400 with percent 0.75 gives a height of 300; the height from the parent's spec is
        // ignored.
        val h = (w * percent).toInt()
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }
}

/*
 * View group that shows up to nine images, three square cells per row with a fixed gap. setUrlList
 * rebuilds the children, onMeasure sizes every cell from the width, and onLayout places child i at
 * row i / 3, column i % 3.
 */
package com.cl.library.ninegridlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.cl.library.image.GlideUtils
import com.cl.library.utils.DevicesUtil

/**
 * 九宫格图片：最多九张，每行三张的方形格子，点击回调图片下标
 */
class NineGridTestLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * 图片点击回调，参数为图片在列表中的下标
     */
    var call: ImageItemCall? = null

    private val gap = DevicesUtil.dpToPx(4f).toInt()

    fun setUrlList(urlList: List<String>) {
        removeAllViews()
        // URLs past the ninth are dropped; each click handler keeps its own index.
        urlList.take(9).forEachIndexed { index, url ->
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener { call?.itemCall(index) }
            addView(imageView)
            GlideUtils.loadImageViewCenterCrop(context, url, imageView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Cell side is the width less padding and two gaps, split three ways, e.g. 1080 px with 12
        // px gaps and no padding gives 352.
        val cell = (width - paddingLeft - paddingRight - gap * 2) / 3
        // Rows round up: 4 images need 2 rows, none need 0.
        val rows = (childCount + 2) / 3
        val cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(cellSpec, cellSpec)
        }
        // E.g. 2 rows of 352 with one 12 px gap is 716 px tall; with no images only the padding
        // remains.
        val height = if (rows == 0) 0 else rows * cell + (rows - 1) * gap
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val left = paddingLeft + (i % 3) * (child.measuredWidth + gap)
            val top = paddingTop + (i / 3) * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    fun interface ImageItemCall {
        fun itemCall(position: Int)
    }
}

/*
 * Page indicator that draws count rounded dots in a centred row, with the dot at current drawn as
 * a wider bar in the selected paint. setIndicatorCount asks for a new measure and a redraw.
 * setCurrentIndicator only redraws, since the total width does not change.
 */
package com.cl.idaike.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 分页指示器：每页一个小圆点，当前页画成加长的圆角条
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are given in dp and converted to pixels; at density 2 a dot is 10 px, the bar 24 px
     * and the gap 8 px.
     */
    private val density = context.resources.displayMetrics.density
    private val dotSize = 5 * density
    private val selectedWidth = 12 * density
    private val gap = 4 * density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2953FF") }
    private val rect = RectF()
    private var count = 0
    private var current = 0

    fun setIndicatorCount(count: Int) {
        this.count = count
        // Moves the selection back to the first page when the new count no longer contains it.
        if (current >= count) current = 0
        requestLayout()
        invalidate()
    }

    fun setCurrentIndicator(position: Int) {
        current = position
        invalidate()
    }

    /**
     * The width is one bar plus count−1 dots, each with its gap; count 3 at density 2 gives 24 +
     * 2·(10 + 8) = 60 px.
     */
    private fun contentWidth(): Float =
        if (count <= 0) 0f else selectedWidth + (count - 1) * (dotSize + gap)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((contentWidth() + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val height = resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        // The row is centred in the full view; padding affects only the measured size, not this
        // position.
        var left = (width - contentWidth()) / 2
        val top = (height - dotSize) / 2
        for (i in 0 until count) {
            val w = if (i == current) selectedWidth else dotSize
            rect.set(left, top, left + w, top + dotSize)
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, if (i == current) selectedPaint else normalPaint)
            left += w + gap
        }
    }
}

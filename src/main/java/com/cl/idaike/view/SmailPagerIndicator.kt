/*
 * Pager indicator for the navigator that draws a short rounded bar under the titles.
 * onPositionDataProvide stores the title positions. onPageScrolled moves the bar's centre between
 * the current and next titles and redraws, and onDraw paints the stored rect.
 */
package com.cl.idaike.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 导航标题下的小圆角短条，随页面滑动从当前标题移到下一个标题
 */
class SmailPagerIndicator(context: Context) : View(context), IPagerIndicator {

    private val density = context.resources.displayMetrics.density
    private val lineWidth = 16 * density
    private val lineHeight = 3 * density
    private val bottomMargin = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#2953FF")
    }
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until positions have been supplied.
        if (positions.isEmpty()) return
        canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val last = positions.size - 1
        // coerceIn keeps both indexes in range, so on the last page current and next are the same
        // title and the bar stays put.
        val current = positions[position.coerceIn(0, last)]
        val next = positions[(position + 1).coerceIn(0, last)]
        // Linear interpolation: centres at 100 and 200 with positionOffset 0.25 put the bar's
        // centre at 125.
        val center = current.horizontalCenter() +
                (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
        // The bar sits bottomMargin above the view's bottom edge.
        val bottom = height - bottomMargin
        rect.set(center - lineWidth / 2, bottom - lineHeight, center + lineWidth / 2, bottom)
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        positions = dataList ?: emptyList()
    }
}

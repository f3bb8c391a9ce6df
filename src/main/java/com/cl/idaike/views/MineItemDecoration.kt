/*
 * Puts a light grey divider under the rows of a list. getItemOffsets reserves a strip below every
 * row. onDraw then paints the divider into that strip, inset from the left, before the rows
 * themselves are drawn.
 */
package com.cl.idaike.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cl.library.utils.DevicesUtil

/**
 * 我的页面功能列表的分割线：每项下方一条 0.5dp 浅灰线，左侧留 15dp，最后一项不画
 */
class MineItemDecoration : RecyclerView.ItemDecoration() {
    private val lineHeight = DevicesUtil.dpToPx(0.5f)
    private val marginStart = DevicesUtil.dpToPx(15f)
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The float height is truncated and then raised to at least 1px. If 0.5dp came out as
        // 0.75px, toInt would give 0, and the coerce step turns that into a 1px gap.
        outRect.set(0, 0, 0, lineHeight.toInt().coerceAtLeast(1))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The loop stops one short of childCount, so the last child currently attached gets no
        // line. That child is the last row on screen, not necessarily the last data item.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // The line runs from each row's own left edge plus the inset to its right edge,
            // starting at the row's bottom.
            c.drawRect(child.left + marginStart, top, child.right.toFloat(), top + lineHeight, paint)
        }
    }
}

/*
 * RecyclerView for use inside a ViewPager2 that decides on each move event whether the parent may
 * intercept the gesture.
 */
package com.cl.idaike.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 嵌在 ViewPager2 中的 RecyclerView：沿自身可滚动方向滑动时禁止父布局拦截，
 * 滑到尽头或换方向时再交还给 ViewPager2
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Claims the gesture on touch down, so the pager cannot take it before the
                // direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                // The larger delta picks the axis and its sign picks the direction. For dx = 30,
                // dy = 10 the drag goes right, so canScrollHorizontally(-1) checks whether the
                // list can still scroll back; if it cannot, the pager may intercept.
                val disallow = if (abs(dx) > abs(dy)) {
                    canScrollHorizontally(if (dx > 0) -1 else 1)
                } else {
                    canScrollVertically(if (dy > 0) -1 else 1)
                }
                parent?.requestDisallowInterceptTouchEvent(disallow)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}

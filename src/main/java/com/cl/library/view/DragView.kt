/*
 * Drags the view by raw screen coordinates, which stay steady as the view itself moves. Fields
 * carry the touch from one event to the next: the down point decides when a drag begins, and the
 * last point gives each move's step.
 */
package com.cl.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot

/**
 * A floating image the user can drag anywhere inside its parent. A touch that does not move past
 * the touch slop is a click.
 */
class DragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp to.
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // With a slop of 8 px, a finger that wanders 5 px still clicks when lifted.
                if (!dragging && hypot(event.rawX - downX, event.rawY - downY) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    // Kept fully inside the parent.
                    x = (x + event.rawX - lastX).coerceIn(0f, maxOf(0, parentView.width - width).toFloat())
                    y = (y + event.rawY - lastY).coerceIn(0f, maxOf(0, parentView.height - height).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        // Set on every event, down included, so each move adds only the finger's step since the
        // previous event.
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}

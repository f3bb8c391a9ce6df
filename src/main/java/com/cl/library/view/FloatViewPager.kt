/*
 * Turns a mostly vertical gesture into a translationY of the whole pager instead of paging.
 * onInterceptTouchEvent decides when to take over and sets floating. onTouchEvent then follows the
 * finger through moveTo, and on release it calls animateTo, whose frames also pass through moveTo
 * so the listener hears them.
 */
package com.cl.library.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * A ViewPager whose pages can also be dragged up or down to close (as in an image viewer).
 * Released past a quarter of its height it slides out and reports onFlingOutFinish; otherwise it
 * springs back. While dragging, the listener gets the distance as a ratio of the height.
 */
class FloatViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * initTop is the pager's layout top, and nowTop is that top plus the current offset.
     */
    interface OnPositionChangeListener {
        fun onPositionChange(initTop: Int, nowTop: Int, ratio: Float)
        fun onFlingOutFinish()
    }

    /** Returning true keeps the vertical drag from starting (e.g. while the image is zoomed). */
    fun interface DisallowInterruptHandler {
        fun disallowInterrupt(): Boolean
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var positionListener: OnPositionChangeListener? = null
    private var disallowInterruptHandler: DisallowInterruptHandler? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * True from the intercepted move until up or cancel; while it is set, every touch goes to the
     * drag, not to paging.
     */
    private var floating = false

    fun setPositionListener(listener: OnPositionChangeListener) {
        positionListener = listener
    }

    fun setDisallowInterruptHandler(handler: DisallowInterruptHandler) {
        disallowInterruptHandler = handler
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - downX)
                val dy = abs(ev.rawY - downY)
                // Needs a mostly vertical move past the slop: with a slop of 8, dx 5 and dy 20
                // intercepts, while dx 30 and dy 20 keeps paging. The handler is asked only once
                // both hold.
                if (dy > touchSlop && dy > dx && disallowInterruptHandler?.disallowInterrupt() != true) {
                    floating = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!floating) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            // The offset is measured from the down point, not as a step, so the pager tracks the
            // finger exactly.
            MotionEvent.ACTION_MOVE -> moveTo(ev.rawY - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                floating = false
                // With a height of 2000, release at 600 flies out to 2000, while release at -400
                // springs back to 0.
                if (abs(translationY) > height / 4f) {
                    animateTo(if (translationY > 0) height.toFloat() else -height.toFloat()) {
                        positionListener?.onFlingOutFinish()
                    }
                } else {
                    animateTo(0f, null)
                }
            }
        }
        return true
    }

    private fun moveTo(offset: Float) {
        translationY = offset
        // ratio is the offset over the height, e.g. 500 of 2000 gives 0.25.
        positionListener?.onPositionChange(top, (top + offset).toInt(), abs(offset) / height)
    }

    private fun animateTo(target: Float, end: (() -> Unit)?) {
        ValueAnimator.ofFloat(translationY, target).apply {
            duration = 200
            addUpdateListener { moveTo(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also runs after a cancel, so the end action fires then as
                    // well.
                    end?.invoke()
                }
            })
            start()
        }
    }
}

/*
 * Draws a fixed figure: two red circles of radius 10px centred at (10, 10) and (90, 10) in the
 * view's own pixel coordinates, whatever its size.
 */
package com.cl.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.example.library.utils.ColorUtils

class ProgressLineView : View {
    constructor(context: Context) : super(context) {
        initDraw(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDraw(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initDraw(context)
    }

    lateinit var mCtx: Context
    lateinit var paint1: Paint
    lateinit var paint2: Paint
    lateinit var path1: Path
    /**
     * Every constructor calls this, so the lateinit fields are set before the first onDraw.
     */
    fun initDraw(context: Context) {
        mCtx = context
        paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint1.style = Paint.Style.FILL
        paint1.color = ColorUtils.parseColor("#0000ff")
        paint1.strokeWidth = 1f
        paint1.isDither = true
        // paint2 is copied while paint1 is still blue, so it stays blue after paint1 turns red on
        // the next line.
        paint2 = Paint(paint1)
        paint1.color = ColorUtils.parseColor("#ff0000")
        path1 = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Coordinates are raw pixels, so the circles span x 0 to 100 and y 0 to 20 at any screen
        // density.
        canvas?.drawCircle(10f, 10f, 10f, paint1)
        canvas?.drawCircle(90f, 10f, 10f, paint1)
    }

}

/*
 * Item decoration that puts space before each item and extra space after the last one. A vertical
 * LinearLayoutManager gets top and bottom space, and any other layout manager gets left and right
 * space.
 */
package com.cl.idaike.view

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：每项前留 spaceDp 间距，最后一项后再留一份
 */
class DivideDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {

    /**
     * Converted once from dp using the system display metrics; 10 dp at density 3 gives 30 px.
     */
    private val space = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, spaceDp, Resources.getSystem().displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the count for the current layout pass.
        val last = position == state.itemCount - 1
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager && manager.orientation == RecyclerView.VERTICAL) {
            outRect.set(0, space, 0, if (last) space else 0)
        } else {
            outRect.set(space, 0, if (last) space else 0, 0)
        }
    }
}

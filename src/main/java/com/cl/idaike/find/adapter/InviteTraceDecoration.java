/*
 * Draws a 0.5 dp strip in colour F2F3F6 under each RecyclerView item. getItemOffsets reserves that
 * space below every item, and onDraw fills the strip with bgPaint. The space is reserved for any
 * layout manager, but it is painted only when the layout manager is a LinearLayoutManager.
 */
package com.cl.idaike.find.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cl.library.utils.DevicesUtil;
import com.example.library.utils.ColorUtils;

public class InviteTraceDecoration extends RecyclerView.ItemDecoration {
    private Paint bgPaint = new Paint();

    public InviteTraceDecoration(){
        bgPaint.setColor(ColorUtils.INSTANCE.parseColor("#F2F3F6"));
        bgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only delegates, so nothing is drawn on top of the items.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With any other layout manager, the reserved gap stays unpainted.
        if (parent.getLayoutManager() instanceof LinearLayoutManager){
            int childCount = parent.getChildCount();
            // Iterates over attached children only, so only on-screen items get a strip.
            for (int i=0;i<childCount;i++){
                View  childView = parent.getChildAt(i);
                // divider filling the bottom offset reserved in getItemOffsets
                Rect rect = new Rect(childView.getLeft(), childView.getBottom(), childView.getRight(), childView.getBottom() + (int)DevicesUtil.dpToPx(0.5f));
                c.drawRect(rect, bgPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The int cast truncates, so if 0.5 dp converts to less than one pixel, the offset becomes
        // 0 and no gap appears.
        outRect.bottom = (int)DevicesUtil.dpToPx(0.5f);
    }
}

/*
 * Wheel picker that draws items in a column five rows tall, with the centre item between two lines
 * in a darker, larger paint. Scroll state lives in offsetY, in pixels. A GestureDetector moves it
 * on drag and starts the Scroller on fling or tap, while computeScroll applies each scroller step.
 * When motion ends, settle snaps to a whole row and reports a changed currentPosition; setItems
 * and setCurrentPosition never call the listener.
 */
package com.cl.idaike.view.loop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：绘制文字列表，拖动/惯性滚动后吸附到最近一项，停止时回调选中下标
 */
public class LoopView extends View {
    private static final int VISIBLE_COUNT = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final int itemHeight;

    private int currentPosition = 0;
    /** 内容偏移，offsetY / itemHeight 即居中项 */
    private int offsetY = 0;
    /**
     * True while a scroller animation started here is running. While it is set, computeScroll
     * settles once the animation ends and onTouchEvent skips settling on release.
     */
    private boolean moving = false;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#242424"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setColor(Color.parseColor("#A5A5A5"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(1f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                moving = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up; that raises offsetY and brings
                // later items to the centre.
                offsetY = clampOffset(offsetY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated so that an upward fling, whose velocityY is negative, raises
                // offsetY; the fling is bounded to 0..maxOffset.
                scroller.fling(0, offsetY, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                moving = true;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点击上下项时滚动到该项
                int step = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                // step counts rows from the centre to the tap. With itemHeight 100 and height 500,
                // a tap at y 420 gives round(170/100) = 2, so the target is two rows further down.
                int target = clampOffset((offsetY / itemHeight + step) * itemHeight);
                if (target != offsetY) {
                    scroller.startScroll(0, offsetY, 0, target - offsetY, 250);
                    moving = true;
                    postInvalidateOnAnimation();
                }
                return true;
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Re-applies the position so it is clamped to the new list; an empty list makes it 0,
        // through max(0, −1).
        setCurrentPosition(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        scroller.forceFinished(true);
        moving = false;
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
        offsetY = currentPosition * itemHeight;
        invalidate();
    }

    public void addOnItemSelected(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        // The offset that centres the last item; 0 for an empty or single-item list.
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    /** 未对齐时吸附到最近一项，已对齐时更新选中项并回调 */
    private void settle() {
        // Rounds to the nearest row. With itemHeight 100, offsetY 260 gives index 3 and a 40 px
        // snap, while 240 gives index 2.
        int index = Math.round(offsetY / (float) itemHeight);
        int target = clampOffset(index * itemHeight);
        if (target != offsetY) {
            scroller.startScroll(0, offsetY, 0, target - offsetY, 200);
            moving = true;
            postInvalidateOnAnimation();
            return;
        }
        // Reached only when aligned, either on a release that lands exactly on a row or when
        // computeScroll settles again after the snap. The listener fires only when the index
        // changes.
        index = target / itemHeight;
        if (index != currentPosition && index < items.size()) {
            currentPosition = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // True while an animation runs: each frame copies the position and asks for the next
        // frame, and the first call after the animation ends settles once.
        if (scroller.computeScrollOffset()) {
            offsetY = clampOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (moving) {
            moving = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // 避免底部弹窗拦截滚轮的上下滑动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release with no animation settles at once. A fling or tap handled on this same event
        // has already set moving, so settling waits for that animation to end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !moving) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // Draws only rows that can be visible, plus one spare on each side. With centerY 250,
        // itemHeight 100 and offsetY 300, first = max(0, 0 − 1) = 0 and last = min(size − 1, 5 +
        // 1).
        int first = Math.max(0, (int) ((offsetY - centerY) / itemHeight) - 1);
        int last = Math.min(items.size() - 1, (int) ((offsetY + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * itemHeight - offsetY;
            float distance = Math.abs(itemCenter - centerY);
            // Rows within half a row of the centre use centerPaint. Alpha then falls with
            // distance: with centerY 250 and itemHeight 100, a distance of 100 gives 255 × (1 −
            // 100/350) ≈ 182, and it never drops below 20%.
            Paint paint = distance < itemHeight / 2f ? centerPaint : outerPaint;
            // 离中心越远越淡
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (centerY + itemHeight))));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Places the baseline so the text's vertical middle sits on itemCenter, since ascent
            // is negative and descent is positive.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }
}

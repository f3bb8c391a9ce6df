// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar), which no registry here serves.
// Written from this project's callers (setStar(float)): a row of STAR_COUNT stars with the first
// `star` of them filled (a fraction fills part of a star). Stars fit the view's height (16dp when
// the height is not fixed).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its stars as paths and reads no custom XML attributes. setStar clamps the rating to
 * 0..STAR_COUNT. Each star is drawn grey, then amber clipped to its filled fraction, so a rating
 * of 2.5 fills stars 0 and 1 and the left half of star 2. The width follows from the star size
 * plus 2dp gaps.
 */
public class RatingBar extends View {
    public static final int STAR_COUNT = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStar(float star) {
        rating = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : (int) (16 * density);
        int gap = (int) (2 * density);
        int width = STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = 2 * density;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inscribed in the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f, cy = top + size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}

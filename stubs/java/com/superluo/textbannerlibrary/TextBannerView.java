// Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry here serves.
// Written from this project's callers (setDatas, startViewAnimator, stopViewAnimator): a ViewFlipper
// that shows one line of text at a time and, once started, slides to the next line every
// INTERVAL_MS. Text size and colour come from android:textSize / android:textColor in the layout
// (default 14sp, #333333).
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    public static final int INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private float textSizePx;
    private int textColor = 0xFF333333;
    private boolean started;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes requires.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[] {android.R.attr.textSize, android.R.attr.textColor});
            textSizePx = a.getDimension(0, textSizePx);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIMATION_MS);
        return a;
    }

    /** Replaces the lines shown (null clears them); keeps flipping if it was started. */
    public void setDatas(List<String> datas) {
        stopFlipping();
        removeAllViews();
        if (datas != null) {
            for (String text : datas) {
                TextView tv = new TextView(getContext());
                tv.setText(text);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(textColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (started) startViewAnimator();
    }

    public void startViewAnimator() {
        started = true;
        if (getChildCount() > 1 && !isFlipping()) startFlipping();
    }

    public void stopViewAnimator() {
        started = false;
        stopFlipping();
    }
}

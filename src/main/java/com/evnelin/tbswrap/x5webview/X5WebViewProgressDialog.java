/*
 * Shows a cancelable dialog whose content is an image that spins in place. The one-argument
 * constructor applies the library's loading theme. onCreate inflates the layout, finds the image
 * and attaches an endless rotation to it.
 */
package com.evnelin.tbswrap.x5webview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.evnelin.tbswrap.R;

/**
 * WebView加载框
 */

public class X5WebViewProgressDialog extends AlertDialog {

    private Context context;

    private ImageView img;

    public X5WebViewProgressDialog(Context context) {
        this(context, R.style.x5webview_loading_style);
    }

    public X5WebViewProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.x5webview_dialog_webviewprogress);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        img = (ImageView) findViewById(R.id.img);

        // Pivot values of 0.5 relative to the view itself place the axis at its center, so the
        // image turns in place. With a linear interpolator and 2000 ms per turn, it rotates at a
        // steady 180 degrees per second and repeats indefinitely after a 10 ms start offset.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        img.setAnimation(animation);
    }
}

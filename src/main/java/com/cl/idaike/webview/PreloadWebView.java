/*
 * Keeps one shared X5WebView in a static field behind a holder-based singleton. preload or
 * getWebView builds it on first use from the given context, and later calls reuse it.
 * removeWebView detaches it and clears the field, so the next getWebView builds a fresh one.
 */
package com.cl.idaike.webview;

import android.content.Context;
import android.view.ViewGroup;

import com.evnelin.tbswrap.x5webview.X5WebView;

/**
 * 预加载的单例模式
 */
public class PreloadWebView {

    /**
     * Null until the first preload or getWebView call, and null again after removeWebView.
     */
    private static X5WebView x5WebView;

    private PreloadWebView() {
    }

    public static PreloadWebView getInstance() {
        return Holder.INSTANCE;
    }

    //预加载
    public void preload(Context context) {
        if (x5WebView == null) {
            x5WebView = createWebView(context);
        }
    }

    private X5WebView createWebView(Context context) {//创建一个X5的内核
        return new X5WebView(context);
    }


    public X5WebView getWebView(Context context) {
        if (x5WebView == null) {
            x5WebView = createWebView(context);
        }
        return x5WebView;
    }


    /**
     * Needs an earlier preload or getWebView call, because the field is used before it is cleared.
     */
    public void removeWebView(Context context) {
        x5WebView.stopLoading();
        ViewGroup parent = (ViewGroup) x5WebView.getParent();
        if (parent != null) {
            parent.removeView(x5WebView);
        }
        x5WebView.removeAllViews();
        x5WebView.setWebViewClient(null);
        x5WebView.setWebChromeClient(null);
        x5WebView=null;
    }

    private static class Holder {
        private static final PreloadWebView INSTANCE = new PreloadWebView();
    }
}

/*
 * Keeps a small pool of pre-built X5WebViews so a page can get one without waiting for it to be
 * created. preload schedules one build for when the calling thread's queue goes idle and pushes it
 * onto a static stack that is capped at two. getWebView pops a cached view or builds a new one,
 * then points its MutableContextWrapper at the caller's context. removeWebView only detaches and
 * clears a view; it does not put it back on the stack.
 */
package com.cl.idaike.webview.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.ViewGroup;

import com.evnelin.tbswrap.x5webview.X5WebView;
import com.cl.idaike.App;
import com.cl.library.utils.LogUtil;

import java.util.Stack;

/**
 * describe:预加载
 */

public class PreloadWebview {

    private static final int CACHED_WEBVIEW_MAX_NUM = 2;

    // 缓存的webview
    private static final Stack<X5WebView> mCachedWebViewStack = new Stack<>();

    private PreloadWebview() {

    }

    public static PreloadWebview getInstance() {
        return Holder.INSTANCE;
    }

    // 预加载
    public void preload() {
        // Looper.myQueue needs a Looper on the calling thread. Each call adds one handler, so two
        // calls can fill the stack.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {// 返回一个boolean值。true：代表预加载一次执行后消息队列会继续，false：只执行一次预加载就会停止
                if (mCachedWebViewStack.size() < CACHED_WEBVIEW_MAX_NUM) {
                    mCachedWebViewStack.push(createWebView());
                }
                return false;
            }
        });
    }


    /**
     * The view is built on the application context inside a MutableContextWrapper, so it can be
     * created ahead of time and later rebound to an Activity without holding one in the meantime.
     */
    private X5WebView createWebView() {
        // 让MutableContextWrapper包含一个应用级别的context，用于初始化X5WebView
        // 并且在拿到X5WebView的时候需要重新设置setBaseContext
        MutableContextWrapper mMutableContextWrapper = new MutableContextWrapper(App.getContext());
        X5WebView newWebView = new X5WebView(mMutableContextWrapper);
        return newWebView;
    }

    public X5WebView getWebView(Context context) {

        if (mCachedWebViewStack == null || mCachedWebViewStack.isEmpty()) {
            LogUtil.i("fdfasfsadfasf", "empty");
            X5WebView webView = createWebView();
            MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) webView.getContext();
            mutableContextWrapper.setBaseContext(context);
            return webView;
        }

        X5WebView x5WebView = mCachedWebViewStack.pop();
        // getContext - 其实是一个MutableContextWrapper，需要重新设置BaseContext
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) x5WebView.getContext();
        // Rebinds the pooled view from the application context to the caller's context.
        mutableContextWrapper.setBaseContext(context);


        return x5WebView;
    }

    public void removeWebView(X5WebView webView, Context context) {
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

    private static class Holder {
        private static final PreloadWebview INSTANCE = new PreloadWebview();
    }

}

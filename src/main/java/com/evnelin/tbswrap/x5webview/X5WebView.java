package com.evnelin.tbswrap.x5webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView with the settings and clients the app's web pages need.
 */
public class X5WebView extends WebView {

    /**
     * What the hosting activity hears from the page.
     */
    public interface X5WebviewCallback {
        void onPageFinished();

        void onSetWebTitle(String title);

        void progressChange(int newProgress);

        /** True when the activity handled the URL itself and the page should not load it. */
        boolean shouldOverride(WebView view, String url);
    }

    private X5WebChromeClient x5WebChromeClient;
    private boolean canBackPreviousPage;
    private Activity activity;

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Turns on JavaScript, DOM storage and page fitting, and installs the clients. When the
     * activity implements X5WebviewCallback it receives titles, progress, page ends and URL loads.
     */
    public void initWebViewSettings(Activity activity) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);

        final X5WebviewCallback callback = activity instanceof X5WebviewCallback ? (X5WebviewCallback) activity : null;
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return callback != null && callback.shouldOverride(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callback != null) callback.onPageFinished();
            }
        });
        x5WebChromeClient = new X5WebChromeClient(activity, callback);
        setWebChromeClient(x5WebChromeClient);
    }

    /**
     * With can set, the back key steps back through the page history, and finishes the activity
     * when there is none.
     */
    public void setCanBackPreviousPage(boolean can, Activity activity) {
        this.canBackPreviousPage = can;
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (canBackPreviousPage && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (canGoBack()) {
                    goBack();
                } else if (activity != null) {
                    activity.finish();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void loadWebUrl(String url) {
        loadUrl(url);
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    /**
     * Passes titles and progress on, and answers a page's file input by opening the gallery
     * (request code 2222); the activity hands the result back through the kept callback.
     */
    public static class X5WebChromeClient extends WebChromeClient {
        private final Activity activity;
        private final X5WebviewCallback callback;
        private ValueCallback<Uri> mUploadMessage;
        private ValueCallback<Uri[]> mUploadCallbackAboveL;

        X5WebChromeClient(Activity activity, X5WebviewCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (callback != null) callback.progressChange(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (callback != null) callback.onSetWebTitle(title);
        }

        // Android below 5.0
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            openGallery();
        }

        // Android 5.0 and above
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            openGallery();
            return true;
        }

        private void openGallery() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, null), 2222);
        }

        public ValueCallback<Uri> getmUploadMessage() {
            return mUploadMessage;
        }

        public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
            this.mUploadMessage = mUploadMessage;
        }

        public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
            return mUploadCallbackAboveL;
        }

        public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
            this.mUploadCallbackAboveL = mUploadCallbackAboveL;
        }
    }
}

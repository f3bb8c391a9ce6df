/*
 * Hosts the payment web page and connects it to native payment. onCreate reads the URL and a
 * CallbackRegistry key from the intent bundle, then loads the page with PafJsBridge attached.
 * Alipay URLs run in a second web view that is never added to the layout; its app-scheme redirects
 * become intents. onResume discards that view and passes any stored WeChat result code to the
 * page. Back presses go to the page while the cashier page is loading or shown.
 */
package com.valvabex.plmpayment.internal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.valvabex.plmpayment.Entry;

public class PafPaymentActivity extends Activity {
    private FrameLayout rootLayout;
    private String url;
    private WebView webView;
    private WebView alipayWebView;
    private Entry.PafPayCallback payCallback;
    /**
     * Recomputed at each page start. It is false while the URL starts with the fixed cashier
     * prefix and true for any other URL, and onBackPressed uses it to decide who handles back.
     */
    private boolean allowSystemBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("intent_extra");
        String payCallbackKey = bundle.getString("bundle_paycallback");
        // The bundle carries only the registry key, not the callback itself. A missing entry
        // leaves the bridge with a null callback, and exitAppPay then reports to no one.
        payCallback = (Entry.PafPayCallback) CallbackRegistry.getInstance().get(payCallbackKey);
        url = bundle.getString("bundle_url");

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loadUrl so that the first page load already sees
        // window.AppPay.
        webView.addJavascriptInterface(new PafJsBridge(this, payCallback), "AppPay");
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                return super.shouldOverrideUrlLoading(view, req);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest req) {
                return super.shouldInterceptRequest(view, req);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                allowSystemBack = !url.startsWith("https://m.payment.example/cashier/various/index.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
        rootLayout.addView(webView);
        setContentView(rootLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. Any Alipay view is destroyed, so the next
        // showAlipayPage builds a fresh one.
        if (alipayWebView != null) {
            alipayWebView.removeAllViews();
            alipayWebView.destroy();
            alipayWebView = null;
        }
        int errCode = PafPayHelper.takeResultCode();
        if (errCode != -10000) {
            Log.d("PafPaymentActivity", "onResume: resultCode=" + errCode);
            // For example, an errCode of -2 becomes javascript:window.getWXPAYStatus('-2'), so the
            // page receives the code as a string.
            webView.loadUrl("javascript:window.getWXPAYStatus('" + errCode + "')");
        }
    }

    public void showAlipayPage(final String url) {
        // Bridge methods are called off the UI thread, and a WebView must be created and used on
        // the thread it belongs to.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (alipayWebView != null) {
                    alipayWebView.loadUrl(url);
                } else {
                    alipayWebView = new WebView(PafPaymentActivity.this);
                    WebSettings ws = alipayWebView.getSettings();
                    ws.setJavaScriptEnabled(true);
                    ws.setDomStorageEnabled(true);

                    alipayWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.d("PafPaymentActivity", "mZFBJumpView:::shouldOverrideUrlLoading: " + url);
                            // The match is case-sensitive. It takes the exact
                            // "platformapi/startapp" substring, or on API 23 and up any URL
                            // containing both words. Every other URL is loaded in this view, and
                            // returning true keeps the system from handling it.
                            if (url.contains("platformapi/startapp") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp"))) {
                                startAlipayActivity(url);
                            } else {
                                view.loadUrl(url);
                            }
                            return true;
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            Log.d("PafPaymentActivity", "mZFBJumpView:::onPageStarted: " + url);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            Log.d("PafPaymentActivity", "mZFBJumpView:::shouldInterceptRequest: " + url);
                            return super.shouldInterceptRequest(view, url);
                        }
                    });
                    alipayWebView.loadUrl(url);
                }
            }
        });
    }

    private void startAlipayActivity(String url) {
        Log.d("PafPaymentActivity", "startAlipayActivity: " + url);
        Intent intent;
        try {
            // Clearing the component and selector leaves the choice of target to the system, among
            // activities that accept the BROWSABLE category.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Entry.toast(PafPaymentActivity.this, "参数解析失败");
        }
    }

    @Override
    public void onBackPressed() {
        if (allowSystemBack) {
            super.onBackPressed();
            return;
        }
        // The page owns back here, so the press goes to its onNativeBack function and the activity
        // stays open.
        if (webView != null) {
            webView.loadUrl("javascript:window.onNativeBack()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the main web view's history. Only when it cannot go back does the key
        // fall through to the default handling that leads to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

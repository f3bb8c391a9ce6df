/*
 * Exposes native payment calls to the page loaded in PafPaymentActivity, where it is registered as
 * AppPay. startAppPay parses the page's JSON and routes "wx" to the payment plugin with a token
 * ID. It routes "zfb" to the activity's Alipay web view, or to a download page when the app is
 * missing. exitAppPay hands the page's message to the caller's callback and closes the activity.
 */
package com.valvabex.plmpayment.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valvabex.plmpayment.Entry;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js与native进行交互
 */
class PafJsBridge {
    private Entry.PafPayCallback payCallback;
    private PafPaymentActivity activity;

    PafJsBridge(PafPaymentActivity activity, Entry.PafPayCallback payCallback) {
        this.activity = activity;
        this.payCallback = payCallback;
    }

    /**
     * js调用原生支付
     */
    @JavascriptInterface
    public void startAppPay(String type, String params) {
        Log.d("PafJavaInterface", "startAppPay: type:" + type + ", params:" + params);
        JSONObject json = null;
        try {
            json = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("PafJavaInterface", "startAppPay: failed wrong json -- " + params);
        }
        // Malformed params leave json null, so the call is dropped with only a log line. A type
        // other than "wx" or "zfb" is ignored too.
        if (json == null) {
            return;
        }
        switch (type) {
            //微信支付
            case "wx":
                // optString gives an empty string when tokenId is absent, and startWxPay rejects
                // that with a toast.
                String prepareId = json.optString("tokenId");
                int amount = json.optInt("amount");
                startWxPay(prepareId, amount);
                break;
            //支付宝支付
            case "zfb":
                String url = json.optString("url");
                startAlipayPay(url);
                break;
            default:
                break;
        }
    }

    private void startWxPay(String prepareId, int amount) {
        Log.d("PafJavaInterface", "prepareId=" + prepareId);
        if (TextUtils.isEmpty(prepareId)) {
            Entry.toast(activity, "获取订单失败");
            return;
        }
        RequestMsg msg = new RequestMsg();
        msg.setTokenId(prepareId);
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        //传的是微信开放平台上注册的APPID
        msg.setAppId(PafPayHelper.getWxAppId());
        // The WeChat pay response is handled in PafWXPayEntryActivity. It stores the error code
        // for PafPaymentActivity.onResume to forward to the page.
        PayPlugin.unifiedAppPay(activity, msg);
    }

    private void startAlipayPay(String url) {
        if (activity != null) {
            // If no activity resolves the alipays startApp URI, the user gets a toast and a
            // browser view of a download page, and the payment URL is not loaded.
            if (isAlipayInstalled(activity)) {
                activity.showAlipayPage(url);
            } else {
                Entry.toast(activity, "未检测到支付宝客户端，请去下载。");
                Uri uri = Uri.parse("https://d.alipay.com");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
            }
        }
    }

    private boolean isAlipayInstalled(Context context) {
        // A non-null component means some installed activity accepts a VIEW intent for this
        // scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 返回微信APP ID
     */
    @JavascriptInterface
    public String getWXAppId() {
        Log.d("PafJavaInterface", "getWXAppId=" + PafPayHelper.getWxAppId());
        return PafPayHelper.getWxAppId();
    }

    @JavascriptInterface
    public void exitAppPay(String msg) {
        Log.d("PafJavaInterface", "exitAppPay: " + msg);
        if (payCallback != null) {
            payCallback.callback(msg);
        }
        // The reference is cleared, so a repeated exit from the page still calls the callback but
        // skips finishing the activity again.
        if (activity != null) {
            activity.finish();
            activity = null;
        }
    }
}

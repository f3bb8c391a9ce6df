// Stand-in for SwiftPass's PayPlugin (com.switfpass.pay.activity), which no registry here serves.
// Plain stand-in: SwiftPass payment is not rebuilt, and it never completes a payment.
// unifiedAppPay(activity, request) only toasts that WeChat payment is not available (on the main
// thread; the app calls it from a JavaScript bridge); the order stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public final class PayPlugin {
    private PayPlugin() {
    }

    public static void unifiedAppPay(final Activity activity, RequestMsg request) {
        Log.w("PayPlugin", "payment not available; token " + (request == null ? null : request.getTokenId()));
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "微信支付暂不可用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Keeps process-wide payment state in statics: the init map, a one-second debounce on startPay,
 * and a one-slot result code. startPay stores the caller's callback in CallbackRegistry under a
 * fixed key and passes that key, with the URL, to PafPaymentActivity in an intent bundle.
 * PafWXPayEntryActivity sets the result code, and the payment activity takes it on resume.
 */
package com.valvabex.plmpayment.internal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valvabex.plmpayment.Entry;
import com.valvabex.plmpayment.PafInitConstant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PafPayHelper {
    private static Map<String, Object> initParams = new ConcurrentHashMap<>();
    private static int pendingResultCode = -10000;
    private static long lastPayTime = 0L;

    public static void initConfig(Application application, Map<String, Object> params) {
        initParams.clear();
        // Null values are skipped because ConcurrentHashMap rejects null values; a null key would
        // still throw.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                initParams.put(param.getKey(), param.getValue());
            }
        }
        for (Map.Entry<String, Object> entity : initParams.entrySet()) {
            Log.d("RealEntry", "initSDK: params={" + entity.getKey() + ", " + entity.getValue() + "}");
        }

    }

    public static void startPay(Context context, String url, Entry.PafPayCallback payCallback) {
        long nowTime = System.currentTimeMillis();
        // ignore repeated calls within one second
        if (nowTime - lastPayTime < 1000) {
            return;
        }
        lastPayTime = nowTime;


        CallbackRegistry.getInstance().clear();
        Log.d("RealEntry", "startPay: url=" + url);

        Intent intent = new Intent();
        intent.setClass(context, PafPaymentActivity.class);
        Bundle bundle = new Bundle();
        CallbackRegistry.getInstance().put("bundle_paycallback", payCallback);
        bundle.putString("bundle_url", url);
        bundle.putString("bundle_paycallback", "bundle_paycallback");
        intent.putExtra("intent_extra", bundle);
        context.startActivity(intent);
    }

    static String getWxAppId() {
        return (String) initParams.get(PafInitConstant.WXAPPID);
    }

    public static void setResultCode(int code) {
        pendingResultCode = code;
    }

    /**
     * Resets the slot to the -10000 sentinel, so each stored result is delivered to at most one
     * onResume.
     */
    public static int takeResultCode() {
        int code = pendingResultCode;
        pendingResultCode = -10000;
        return code;
    }
}

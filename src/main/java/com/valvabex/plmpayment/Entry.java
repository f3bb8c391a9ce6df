/*
 * Public entry point for the payment SDK. initSDK copies a non-null params map into PafPayHelper
 * and marks the SDK ready. startPay then opens the payment page through PafPayHelper, but only
 * after that has happened; otherwise it shows a toast and returns. Result strings come back to the
 * caller through PafPayCallback.
 */
package com.valvabex.plmpayment;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.valvabex.plmpayment.internal.PafPayHelper;

import java.util.Map;

public class Entry {
    public interface PafPayCallback {
        void callback(String result);
    }

    /**
     * Set only by initSDK when params is non-null. A null map leaves it false, and nothing sets it
     * back to false.
     */
    private static boolean isInit = false;

    public static void initSDK(Application application, Map<String, Object> params) {
        if (params != null) {
            PafPayHelper.initConfig(application, params);
            isInit = true;
        }
        printSDKInfo(application);
    }

    /**
     * 打开h5支付页面
     *
     * @param url 初始url
     */
    public static void startPay(Context context, String url, PafPayCallback payCallback) {
        if (!isInit) {
            toast(context, "初始化失败");
            return;
        }
        PafPayHelper.startPay(context, url, payCallback);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getSdkVersion(Context context) {
        return context.getString(R.string.paf_build_sdkverson);
    }

    public static String getBuildTime(Context context) {
        return context.getString(R.string.paf_build_time);
    }

    private static void printSDKInfo(Context context) {
        System.out.println(getSdkVersion(context));
        System.out.println(getBuildTime(context));
    }
}

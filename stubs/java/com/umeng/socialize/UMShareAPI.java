// Stand-in for Umeng's UMShareAPI (com.umeng.socialize), which no registry here serves. Plain
// stand-in: the WeChat sign-in service is not rebuilt. getPlatformInfo(activity, platform, listener)
// calls, on the main thread, listener.onStart and then listener.onError saying that the sign-in
// service is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new UnsupportedOperationException("登录服务不可用 (sign-in service not available)"));
            }
        });
    }
}

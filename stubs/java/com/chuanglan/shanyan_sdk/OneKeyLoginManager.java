// Stand-in for Shanyan's OneKeyLoginManager (com.chuanglan.shanyan_sdk), which no registry here
// serves. Plain stand-in: carrier one-key login is not rebuilt. init(...), getPhoneInfo(...) and
// openLoginAuth(...) answer their listener, on the main thread, with CODE_UNAVAILABLE and a message
// saying one-key login is not available (never the success code 1000); openLoginAuth opens no screen
// and so never calls its OneKeyLoginListener. The theme is kept; init() and finishAuthActivity() do
// nothing.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    public static final int CODE_UNAVAILABLE = 1023;
    public static final String MESSAGE_UNAVAILABLE = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig authThemeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, final InitListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
            }
        });
    }

    public void init() {
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    public void openLoginAuth(boolean isFinish, int timeOutSeconds, final OpenLoginAuthListener openListener,
            OneKeyLoginListener loginListener) {
        if (openListener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
            }
        });
    }

    public void finishAuthActivity() {
    }
}

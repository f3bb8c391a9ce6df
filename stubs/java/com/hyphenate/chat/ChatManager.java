// Stand-in for Easemob's chat manager (com.hyphenate.chat), which no registry here serves. Plain
// stand-in: the customer-service chat is not rebuilt. Requests answer onError(ERROR_UNAVAILABLE, ...)
// on the main thread; saving or updating a message does nothing (there is no message store).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.ValueCallBack;

public class ChatManager {
    public static final int ERROR_UNAVAILABLE = -1;
    public static final String UNAVAILABLE = "customer service is not available";

    ChatManager() {
    }

    public void getEnterpriseWelcome(ValueCallBack<String> callBack) {
        fail(callBack);
    }

    public void getCurrentSessionId(String serviceImNumber, ValueCallBack<String> callBack) {
        fail(callBack);
    }

    public void saveMessage(Message message) {
    }

    public void updateMessageBody(Message message) {
    }

    private static void fail(final ValueCallBack<?> callBack) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(ERROR_UNAVAILABLE, UNAVAILABLE);
            }
        });
    }
}

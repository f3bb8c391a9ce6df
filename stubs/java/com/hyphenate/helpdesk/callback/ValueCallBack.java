// Stand-in for Easemob customer service's ValueCallBack (com.hyphenate.helpdesk.callback), which no
// registry here serves. Plain stand-in: the customer-service chat is not rebuilt.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}

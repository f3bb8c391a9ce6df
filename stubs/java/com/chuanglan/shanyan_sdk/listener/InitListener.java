// Stand-in for Shanyan's InitListener (com.chuanglan.shanyan_sdk.listener), which no registry here serves.
// Plain stand-in: one-key login is not rebuilt. Gets a status code and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}

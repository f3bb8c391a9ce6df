/*
 * Pairs a message code, matched against the constants below, with an optional payload in obj.
 */
package com.cl.library.constant;

public class BusMessage {
    public int what;
    public static final int UIREFRESH = 1;

    public static final int LOGINSUCCESS = 2;
    public static final int WECHAT_LOGIN_MESSAGE = 3;
    public static final int WECHAT_LOGIN_MESSAGE_FAIL = 4;

    public Object obj;
    public BusMessage(int what){
        this.what = what;
    }
    /**
     * The int payload is autoboxed to an Integer when stored in obj; the one-argument constructor
     * leaves obj null.
     */
    public BusMessage(int what,int obj){
        this.what = what;
        this.obj = obj;
    }

    public BusMessage(int what,String obj){
        this.what = what;
        this.obj = obj;
    }
}

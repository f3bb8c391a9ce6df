/*
 * Holds the init-map key under which the WeChat app ID is read.
 */
package com.valvabex.plmpayment;

/***
 * 初始化参数中微信appId对应的key
 *
 */
public class PafInitConstant {
    private PafInitConstant() {
    }

    public static final String WXAPPID = "wx_app_id";
}

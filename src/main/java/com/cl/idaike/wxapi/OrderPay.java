/*
 * Gson model of a payment order. The WeChat fields (appid, partnerid, prepayid, package, noncestr,
 * sign, timestamp) sit beside payType and aliPay.
 */
package com.cl.idaike.wxapi;

import com.google.gson.annotations.SerializedName;

public class OrderPay {

    public String payType;
    public String orderNo;
    public String aliPay;
    public String sign;
    public String timestamp;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;


}

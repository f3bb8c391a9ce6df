/*
 * Gson model of WeChat payment parameters; package maps to packageX because package is a Java
 * keyword.
 */
package com.cl.idaike.wxapi;

import com.google.gson.annotations.SerializedName;

public class WxPayResponseData {
    public String orderNo;
    public String sign;
    public String timestamp;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
}

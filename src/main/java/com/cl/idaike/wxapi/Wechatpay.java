/*
 * Keeps one lazily created IWXAPI handle in a static field that every other method shares, and
 * uses it to send payment and login requests, open the app and read its supported API level.
 * getInstrance and getInstrance2 fill the same field, so whichever runs first sets it up with the
 * Context it was given, and every later call reuses that handle. wechatPay copies order fields
 * into a PayReq, checks install state and API level, then sends the request.
 */
package com.cl.idaike.wxapi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Wechatpay {
    /**
     * Null until the first getInstrance or getInstrance2 call; after that the same handle is
     * returned for any Context.
     */
    private static IWXAPI wechatapi;
    //判断微信版本是否支持分享到朋友圈
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    public static IWXAPI getInstrance(Context context) {
        if (wechatapi == null) {
            // Created and registered only once; later calls skip this block and return the cached
            // handle.
            wechatapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",false);
            wechatapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wechatapi;
    }

    public static IWXAPI getInstrance2(Context context) {
        if (wechatapi == null) {
            wechatapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wechatapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wechatapi;
    }

    //open接口回调
    public static WXPayClickListener mListener;

    //注册回调，用于分享，支付，登陆之后的回调执行操作
    public static void setOnRespListener(WXPayClickListener listener) {
        // Only one listener is held: a new call replaces the previous one, and passing null clears
        // it.
        mListener = listener;
    }

    /*
     * 在这测试是否可以支付，成功之后发起支付操作
     * */

    public static void wechatPay(Context context, WxPayResponseData responseData) {
        PayReq req = new PayReq();
        req.appId = responseData.appid;
        req.partnerId = responseData.partnerid;
        req.prepayId = responseData.prepayid;
        req.nonceStr = responseData.noncestr;
        req.timeStamp = responseData.timestamp;
        // The fields map one to one, except that packageX goes into packageValue.
        req.packageValue = responseData.packageX;
        req.sign = responseData.sign;
        boolean isWxInstalled = isWXInstalled(context);
        if (!isWxInstalled){
            // When the app is not installed this only logs and registers again; it does not
            // return, so the API-level check below still runs.
            Log.i("wechat_pay", "是否进行注册" + isWXInstalled(context));
            //如果未安装，就先进行注册
            getInstrance(context).registerApp("YOUR_WECHAT_APP_ID");
        }
        boolean payIsSupport = getPaySupported(context);
        // An unsupported API level shows a short toast and returns before sendReq, so no request
        // is sent.
        if (!payIsSupport){
            Toast.makeText(context,"当前微信版本不支持支付，请升级",Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isSuccess = getInstrance(context).sendReq(req);
        // The sendReq result is only logged; callers get no return value that tells them whether
        // dispatch worked.
        Log.i("wechat_pay", "发起支付操作" + isSuccess);
    }
    //判断微信版本是否支持分享到朋友圈
    public static boolean getVersion(Context context){
        int wxVersion = getInstrance(context).getWXAppSupportAPI();
        return wxVersion >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWXInstalled(Context context){
        return getInstrance(context).isWXAppInstalled();
    }

    /**
     * 判断微信的支持sdk是否支持支付
     */
    public static boolean getPaySupported(Context context) {
        // Same comparison as getVersion, with a different threshold literal.
        return (getInstrance(context).getWXAppSupportAPI()>=570425345);
    }

    /**
     * 打开微信应用
     */
    public static boolean getOpenWXApp(Context context){
        return getInstrance(context).openWXApp();
    }

    //打开微信
    public static boolean openWeChat(Context context){
        IWXAPI api = getInstrance(context);
        return api.openWXApp();
    }
    //登录微信
    public static boolean loginWeChat(Context context){
        boolean success = false;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mapbar_weixin_login_state";
        IWXAPI api = getInstrance(context);
        // The returned flag only says whether sendReq dispatched the request, not whether the user
        // authorized.
        success = api.sendReq(req);
        return success;
    }

    //生成带时间戳的事务标识
    private static String buildTransaction(final String type) {
        // With a null type this returns the bare millisecond time; otherwise the time is appended,
        // e.g. "img" plus the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}

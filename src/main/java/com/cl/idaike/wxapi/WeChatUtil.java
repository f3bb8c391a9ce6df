/*
 * Wraps one WeChat IWXAPI, which is created and registered once when the class loads, behind a
 * lazily created instance. Its checks compare the supported API level of the installed WeChat
 * against fixed thresholds. A static listener slot holds whoever wants WeChat responses.
 */
package com.cl.idaike.wxapi;

import com.cl.library.utils.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtil {
    private static WeChatUtil instance;
    private final static int TIMELINE_SUPPORTED_VERSION = 0x21020001;//分享朋友圈
    private static IWXAPI wechatapi = WXAPIFactory.createWXAPI(AppUtils.INSTANCE.getContext(), "YOUR_WECHAT_APP_ID", false);
    public static WXPayClickListener mListener;

    static {
        wechatapi.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Instances hold no state of their own; all work goes through the static API object.
     */
    public static WeChatUtil getInstrance() {
        if (instance == null) {
            instance = new WeChatUtil();
        }
        return instance;

    }

    public boolean getVersion() {
        boolean getWXLoginStatus = false;
        if (wechatapi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
            getWXLoginStatus = true;
        }
        return getWXLoginStatus;
    }

    public boolean isWXInstalled() {
        return wechatapi.isWXAppInstalled();
    }

    public boolean getPaySupported() {
        boolean getWXLoginStatus = false;
        if (wechatapi.getWXAppSupportAPI() >= 0x22000001) {
            getWXLoginStatus = true;
        }
        return getWXLoginStatus;
    }

    public boolean getOpenWXApp() {
        return wechatapi.openWXApp();
    }

    public boolean openWeChat() {
        return wechatapi.openWXApp();
    }

    /**
     * Sends an authorization request with the user-info scope. The result only says whether the
     * request was handed to WeChat, not whether the user approved it.
     */
    public boolean loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mapbar_weixin_login_state";
        return wechatapi.sendReq(req);
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public static void setOnRespListener(WXPayClickListener listener) {
        mListener = listener;
    }

}

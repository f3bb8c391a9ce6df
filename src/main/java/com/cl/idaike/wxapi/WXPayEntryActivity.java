/*
 * The WeChat SDK opens this activity with a payment result. The intent goes to
 * IWXAPI.handleIntent, which calls onResp. onResp forwards the response to the static
 * WeChatUtil.mListener and then finishes. New intents delivered to a running instance go through
 * the same path.
 */
package com.cl.idaike.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback: hands the payment result to the listener set through
 * WeChatUtil.setOnRespListener, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api is created only here and reused by onNewIntent, so onCreate must have run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no listener set, the response is dropped, but the activity still finishes.
        if (WeChatUtil.mListener != null) {
            WeChatUtil.mListener.onResp(resp);
        }
        finish();
    }
}

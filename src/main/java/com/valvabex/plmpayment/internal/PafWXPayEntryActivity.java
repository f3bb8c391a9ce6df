/*
 * Receives the WeChat pay response through the open SDK and shows a toast for success, error or
 * anything else. It then stores the error code in PafPayHelper and finishes. PafPaymentActivity
 * takes that code in onResume and passes it to its page.
 */
package com.valvabex.plmpayment.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PafWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, PafPayHelper.getWxAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A response sent to an instance that is already running arrives here instead of through
        // onCreate.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp base) {
        // Responses of other types are ignored and leave this activity open.
        if (base.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (base.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (base.errCode == -1) {
                Toast.makeText(this, "原因：支付错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "用户取消付款", Toast.LENGTH_SHORT).show();
            }
            PafPayHelper.setResultCode(base.errCode);
            finish();
        }
    }
}

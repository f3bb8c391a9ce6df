/*
 * Callback that receives a WeChat SDK BaseResp; WeChatUtil.setOnRespListener stores one.
 */
package com.cl.idaike.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXPayClickListener {
    void onResp(BaseResp resp);
}

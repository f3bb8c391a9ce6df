/*
 * Umeng WeChat callback activity with no overrides, so the parent class does all the handling.
 */
package com.cl.idaike.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}

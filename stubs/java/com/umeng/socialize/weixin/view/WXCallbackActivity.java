// Stand-in for Umeng's WXCallbackActivity (com.umeng.socialize.weixin.view), which no registry here
// serves. Plain stand-in: the WeChat callback service is not rebuilt, so the activity (subclassed
// empty by the app's WXEntryActivity) closes as soon as it opens.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

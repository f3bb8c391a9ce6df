// Part of the plain stand-in for Easemob customer service (com.hyphenate), which no registry here
// serves: the screen IntentBuilder.build() leads to. It toasts that online customer service is not
// available and closes.
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class ServiceUnavailableActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
        finish();
    }
}

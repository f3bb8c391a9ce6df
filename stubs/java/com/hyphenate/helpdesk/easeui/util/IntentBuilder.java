// Stand-in for Easemob customer service's IntentBuilder (com.hyphenate.helpdesk.easeui.util), which
// no registry here serves. Plain stand-in: the chat screen is not rebuilt, so build() gives an Intent
// for ServiceUnavailableActivity, which says so and closes (the app's manifest must declare it).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private final Context context;
    private String serviceImNumber;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceImNumber) {
        this.serviceImNumber = serviceImNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public Intent build() {
        return new Intent(context, ServiceUnavailableActivity.class)
                .putExtra("serviceImNumber", serviceImNumber)
                .putExtra("titleName", titleName);
    }
}

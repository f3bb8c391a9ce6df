// Stand-in for agoo's MeizuPushReceiver (org.android.agoo.mezu), which no registry here serves. Plain
// stand-in: Meizu push is not rebuilt; the receiver (subclassed empty by the app) ignores what it
// receives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

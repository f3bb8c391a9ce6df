// Stand-in for SwiftPass's MainApplication constants (com.switfpass.pay), which no registry here
// serves. Plain stand-in: only the trade type this project passes for WeChat in-app payment.
package com.switfpass.pay;

public final class MainApplication {
    public static final String WX_APP_TYPE = "wx_app";

    private MainApplication() {
    }
}

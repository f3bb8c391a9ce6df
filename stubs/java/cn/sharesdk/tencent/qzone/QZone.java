// Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone), which no registry here serves. Plain stand-in:
// only the platform name that this project passes to ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}

// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), which no registry here serves. Plain stand-in:
// only the platform name that this project passes to ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}

// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), which no registry here serves. Plain stand-in:
// only the platform name that this project passes to ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}

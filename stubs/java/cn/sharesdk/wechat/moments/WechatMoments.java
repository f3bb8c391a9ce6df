// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments), which no registry here serves. Plain stand-in:
// only the platform name that this project passes to ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}

// Stand-in for ShareSDK (cn.sharesdk.framework), which no registry here serves. Plain stand-in: the
// share service is not rebuilt. getPlatform(name) gives a Platform whose share() reports an error.
package cn.sharesdk.framework;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}

package com.cl.idaike.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.cl.idaike.R;
import com.cl.library.utils.ImageUtil;
import com.cl.library.utils.LogUtil;
import com.cl.library.utils.SdCardUtils;
import com.cj.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享的工具类
 */
public class ShareSdkUtils {
    /**
     * 分享一张图片
     *
     * @param platformName 分享类型
     * @param url          分享图片的地址
     */
    public static void shareImg(String platformName, String url) {
        // Single-image share by path: the path goes to setImagePath, so the platform reads the
        // image from that location rather than from an in-memory bitmap.
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_IMAGE);
        mShareParams.setImagePath(url);
        // Adds an extra parameter under the key Kdescription with the literal value title; the
        // intent methods below also put desc under this same key.
        mShareParams.set("Kdescription", "title");
        // The platform is resolved from the name the caller passes, so the name has to match a
        // platform ShareSDK knows, such as QQ.NAME or QZone.NAME.
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.share(mShareParams);
        // Completion and error are ignored here; a cancel is the only outcome that gives the user
        // feedback.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享多张图片
     *
     * @param platformName 分享类型
     * @param imgPaths     分享图片的地址的集合
     */
    public static void shareImg(String platformName, ArrayList<String> imgPaths) {
        // Multi-image variant: instead of one path, the whole list is handed over as an image
        // array.
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_IMAGE);
        // setImageArray takes a String[], so the list is copied element by element in order; an
        // empty list yields an empty array, and a null list throws NullPointerException at
        // imgPaths.size().
        String[] strings = new String[imgPaths.size()];
        for (int i = 0; i < imgPaths.size(); i++) {
            strings[i] = imgPaths.get(i);
        }
        mShareParams.setImageArray(strings);
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.share(mShareParams);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            // Errors are only logged, with the error code and the throwable's message; nothing is
            // shown to the user.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("fagasfggadsfsaafa", i + "   " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * Shares an in-memory bitmap; how the image is handed over depends on the target platform.
     */
    public static void shareImg(String platformName, Bitmap bitmap) {
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_IMAGE);
        mShareParams.set("Kdescription", "title");
        if (QQ.NAME.equals(platformName) || QZone.NAME.equals(platformName)) {
            // QQ and QZone need the image as a local file
            File tempFile = SdCardUtils.createTempFile(System.currentTimeMillis() + "");
            // For QQ and QZone the bitmap is written to a temp file named after the current time
            // in milliseconds, and the File returned by saveBitmapFile, not tempFile itself,
            // supplies the path that gets shared.
            File imageFile = ImageUtil.saveBitmapFile(bitmap, tempFile.getAbsolutePath());
            mShareParams.setImagePath(imageFile.getAbsolutePath());
        } else {
            // Every platform other than QQ and QZone receives the Bitmap object itself, and no
            // file is written.
            mShareParams.setImageData(bitmap);
        }
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.share(mShareParams);
        plat.setPlatformActionListener(new PlatformActionListener() {
            // All three callbacks in this listener log under one tag, and cancel also shows the
            // toast.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.i("gasdfasdfsadf", "onComplete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("gasdfasdfsadf", "onError    " + i + "     " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtil.i("gasdfasdfsadf", "onCancel    " + i);
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享一张图片
     *
     * @param platformName 分享类型
     * @param url          分享图片的地址
     */
    public static void shareImageFile(String platformName, String url) {
        // Builds the same parameters as the single-path shareImg, the Kdescription entry included;
        // only the listener differs, since it logs each callback.
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_IMAGE);
        mShareParams.set("Kdescription", "title");
        mShareParams.setImagePath(url);
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.share(mShareParams);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.i("gasdfasdfsadf", "onComplete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("gasdfasdfsadf", "onError    " + i + "     " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtil.i("gasdfasdfsadf", "onCancel    " + i);
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享网页
     *
     * @param platformName 分享类型
     * @param title        分享显示的标题
     * @param content      分享显示的内容
     */
    public static void shareWebWithDaibaiPost(String platformName, String title, String content, Bitmap bitmap, String url) {
        // Unlike the two shareWeb overloads, title and content pass through unchanged here: there
        // is no default for null or empty values and no length cut.
        final Platform.ShareParams sharesdk = new Platform.ShareParams();
        sharesdk.setShareType(Platform.SHARE_WEBPAGE);
        sharesdk.setText(content);
        sharesdk.setTitle(title);
        sharesdk.setImageData(bitmap);
        // platformName.equals is called on the argument, so a null name throws
        // NullPointerException here. shareImg(Bitmap) instead calls QQ.NAME.equals and does not
        // throw at that check.
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sharesdk.setTitleUrl(url);
        } else {
            sharesdk.setUrl(url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.share(sharesdk);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.i("gdfsdfsdfsa", "complete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("gdfsdfsdfsa", "onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享网页
     *
     * @param platformName 分享类型
     * @param title        分享显示的标题
     * @param content      分享显示的内容
     * @param bitmapUrl    分享的图片地址
     * @param url          点击之后跳转到的网页
     */
    public static void shareWeb(String platformName, String title, String content, String bitmapUrl, String url) {
        // Content is normalized first: null or empty becomes the placeholder [i代], and any length
        // of 100 or more is cut to its first 98 characters. For example, 150 characters become 98,
        // exactly 100 also become 98, and 99 stay as they are.
        if (content == null || "".equals(content)) {
            content = "[i代]";
        } else if (content.length() >= 100) {
            content = content.substring(0, 98);
        }
        // The title gets the same rule on its own, so a long title and an empty content can both
        // be adjusted in one call.
        if (title == null || "".equals(title)) {
            title = "[i代]";
        } else if (title.length() >= 100) {
            title = title.substring(0, 98);
        }
        Platform.ShareParams sharesdk = new Platform.ShareParams();
        sharesdk.setShareType(Platform.SHARE_WEBPAGE);
        sharesdk.setText(content);
        sharesdk.setTitle(title);
        // This overload passes the image as a URL string, so the platform loads it from that
        // address instead of taking a bitmap.
        sharesdk.setImageUrl(bitmapUrl);
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sharesdk.setTitleUrl(url);
        } else {
            sharesdk.setUrl(url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.share(sharesdk);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.i("gdfsdfsdfsfasdfasdfa", "complete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("gdfsdfsdfsfasdfasdfa", "onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
                LogUtil.i("gdfsdfsdfsfasdfasdfa", "onCancel");
            }
        });
    }

    /**
     * 分享网页
     *
     * @param platformName 分享类型
     * @param title        分享显示的标题
     * @param content      分享显示的内容
     * @param bitmap       分享的图片
     * @param url          点击之后跳转到的网页
     */
    public static void shareWeb(String platformName, String title, String content, Bitmap bitmap, String url) {
        // Same placeholder and truncation rules as the URL overload above: null or empty becomes
        // [i代], and 100 or more characters are cut to 98.
        if (content == null || "".equals(content)) {
            content = "[i代]";
        } else if (content.length() >= 100) {
            content = content.substring(0, 98);
        }
        if (title == null || "".equals(title)) {
            title = "[i代]";
        } else if (title.length() >= 100) {
            title = title.substring(0, 98);
        }
        Platform.ShareParams sharesdk = new Platform.ShareParams();
        sharesdk.setShareType(Platform.SHARE_WEBPAGE);
        sharesdk.setText(content);
        sharesdk.setTitle(title);
        // The only difference from the URL overload is here: the image is supplied as Bitmap data.
        sharesdk.setImageData(bitmap);
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sharesdk.setTitleUrl(url);
        } else {
            sharesdk.setUrl(url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.share(sharesdk);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.i("gdfsdfsdfsa", "complete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.i("gdfsdfsdfsa", "onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享文本
     *
     * @param platformName 分享类型
     * @param text         分享的文本内容
     */
    public static void shareText(String platformName, String text) {
        // Text-only share: no image or link is set, just the text under the SHARE_TEXT type.
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(Platform.SHARE_TEXT);
        mShareParams.setText(text);
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.share(mShareParams);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(R.string.share_errcode_cancel);
            }
        });
    }

    /**
     * 分享到微信朋友圈
     *
     * @param context
     * @param shareInfo 分享多张图片
     */
    public static void shareTimeLineImgs(Context context, ArrayList<String> shareInfo, String desc) {
        // This method does not use ShareSDK: it builds an explicit intent for the
        // ShareToTimeLineUI activity in the com.tencent.mm package.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        // A null or empty list skips the multi-send setup entirely, so the intent starts with only
        // its component and the Kdescription extra, without an action, type or stream.
        if (shareInfo != null && shareInfo.size() != 0) {
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (String s : shareInfo) {
                File f = new File(s);
                if (f.exists()) {
                    Uri u = Uri.parse("file://" + f);
                    imageUris.add(u);
                }
            }
            // If a non-empty list contains no existing files, the method returns before launching
            // anything.
            if (imageUris.size() == 0) {
                return;// 没有可用的图片
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*"); // 分享图片
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        }
        // desc is attached in both branches, whether or not any images were added.
        intent.putExtra("Kdescription", desc);
        // If the target component is not installed, startActivity throws
        // ActivityNotFoundException, which this method does not catch.
        context.startActivity(intent);
    }


    /**
     * 分享给微信好友
     *
     * @param context
     * @param shareInfo 分享多张图片
     */
    public static void shareImgsContact(Context context, ArrayList<String> shareInfo, String desc) {
        Intent intent = new Intent();
        // Same construction as shareTimeLineImgs, but aimed at the ShareImgUI activity of the same
        // package.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        if (shareInfo != null && shareInfo.size() != 0) {
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (String s : shareInfo) {
                File f = new File(s);
                if (f.exists()) {
                    Uri u = Uri.parse("file://" + f);
                    imageUris.add(u);
                }
            }
            // There is no zero-URI check here, so when none of the listed files exist the intent
            // is still sent with ACTION_SEND_MULTIPLE and an empty EXTRA_STREAM list.
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*"); // 分享图片
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        }
        intent.putExtra("Kdescription", desc);
        // As with the timeline method, a missing target app makes startActivity throw
        // ActivityNotFoundException, and nothing here catches it.
        context.startActivity(intent);
    }

    public static void ShareNineImage() {
        ArrayList<Uri> uris = new ArrayList<>();
        Uri uri = Uri.fromFile(new File(""));

        uris.add(uri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
    }
}

/*
 * Shares to a WeChat chat or to moments through the WeChat SDK. Each public method switches to the
 * UI thread and gets the API from Wechatpay, stopping with a toast if WeChat is not installed. It
 * then builds a WXMediaMessage from a bitmap, an image URL, image bytes or a web page and sends it
 * through send. Images given as URLs are loaded with Glide, and every image message carries a JPEG
 * thumbnail from thumbData.
 */
package com.cl.idaike.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.util.ToastUtils
import com.cl.idaike.wxapi.Wechatpay
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/**
 * 微信分享(好友/朋友圈)。js接口在子线程调用，所以都切到主线程执行
 */
object UShareUtil {

    /**
     * Each plate holds the SDK scene constant that the public methods take as their int plate
     * argument.
     */
    enum class SharePlate(val plate: Int) {
        WEIXIN(SendMessageToWX.Req.WXSceneSession),
        WEIXINCIRCLE(SendMessageToWX.Req.WXSceneTimeline)
    }

    /** 缩略图最长边，微信要求缩略图不超过32K **/
    private const val THUMB_SIZE = 120

    fun shareBitmapImage(activity: Activity, plate: Int, bitmap: Bitmap) {
        activity.runOnUiThread {
            val api = wxApi(activity) ?: return@runOnUiThread
            sendImage(api, plate, bitmap)
        }
    }

    fun shareStringImage(activity: Activity, plate: Int, url: String) {
        activity.runOnUiThread {
            val api = wxApi(activity) ?: return@runOnUiThread
            // Glide calls back asynchronously; if loading fails, the share is dropped with a
            // toast.
            loadBitmap(activity, url) { bitmap ->
                if (bitmap != null) sendImage(api, plate, bitmap) else ToastUtils.showToast("图片加载失败")
            }
        }
    }

    fun shareBase64Image(activity: Activity, plate: Int, bytes: ByteArray) {
        activity.runOnUiThread {
            val api = wxApi(activity) ?: return@runOnUiThread
            // decodeByteArray returns null for bytes that are not a decodable image, which leads
            // to the same toast.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) sendImage(api, plate, bitmap) else ToastUtils.showToast("图片加载失败")
        }
    }

    fun shareUrl(activity: Activity, plate: Int, title: String, desc: String, icon: String, url: String) {
        activity.runOnUiThread {
            val api = wxApi(activity) ?: return@runOnUiThread
            val msg = WXMediaMessage(WXWebpageObject(url))
            msg.title = title
            msg.description = desc
            // With no icon, the link is sent at once and has no thumbnail.
            if (TextUtils.isEmpty(icon)) {
                send(api, plate, msg, "webpage")
            } else {
                // 图标加载失败时不带缩略图分享
                loadBitmap(activity, icon) { bitmap ->
                    if (bitmap != null) msg.thumbData = thumbData(bitmap)
                    send(api, plate, msg, "webpage")
                }
            }
        }
    }

    /**
     * 未安装微信时提示并返回null
     */
    private fun wxApi(activity: Activity): IWXAPI? {
        val api = Wechatpay.getInstrance(activity.applicationContext)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能")
            return null
        }
        return api
    }

    private fun sendImage(api: IWXAPI, plate: Int, bitmap: Bitmap) {
        val msg = WXMediaMessage(WXImageObject(bitmap))
        msg.thumbData = thumbData(bitmap)
        send(api, plate, msg, "img")
    }

    private fun send(api: IWXAPI, plate: Int, msg: WXMediaMessage, type: String) {
        val req = SendMessageToWX.Req()
        // The transaction id is the type tag followed by the current time in milliseconds, giving
        // each request its own id.
        req.transaction = type + System.currentTimeMillis()
        req.message = msg
        req.scene = plate
        api.sendReq(req)
    }

    private fun loadBitmap(activity: Activity, url: String, call: (Bitmap?) -> Unit) {
        // CustomTarget with no size loads the image at its original size; the result or null is
        // passed straight to call.
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                call(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                call(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * 等比缩放到最长边THUMB_SIZE，压成jpg
     */
    private fun thumbData(bitmap: Bitmap): ByteArray {
        // Scales the longer side to THUMB_SIZE: 1080×1920 gives a scale of 0.0625 and a 67×120
        // thumbnail. Smaller images are enlarged the same way, and each side stays at least 1
        // pixel.
        val scale = THUMB_SIZE.toFloat() / Math.max(bitmap.width, bitmap.height)
        val thumb = Bitmap.createScaledBitmap(
            bitmap,
            Math.max(1, (bitmap.width * scale).toInt()),
            Math.max(1, (bitmap.height * scale).toInt()),
            true
        )
        val output = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, output)
        return output.toByteArray()
    }
}

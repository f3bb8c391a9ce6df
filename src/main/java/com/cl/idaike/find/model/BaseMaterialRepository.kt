/*
 * Shortens URLs and builds share posters by downloading a poster image, stamping a QR code on its
 * lower-right corner and saving the result as a PNG. Results reach the UI only through LiveData:
 * shortLink for links, merge for the save flow and mergeShow for preview. combineImage reuses a
 * poster already combined for the same URL and user. Otherwise it downloads and combines on an IO
 * thread and publishes the path on the main thread.
 */
package com.cl.idaike.find.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.RetrofitManager
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.find.present.DownLoadPresent
import com.cl.library.libs.QRCodeUtil.QRCodeUtil
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.library.utils.LogUtil
import com.cj.util.MD5Utils
import com.cl.library.utils.SdCardUtils
import com.cj.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.FileOutputStream
import java.io.IOException

open class BaseMaterialRepository : BaseResposity() {

    /**
     * Falls back to the original long URL when shortening fails, so the caller still has a link to
     * share.
     */
    val shortLink = MutableLiveData<String>()
    /**
     * Holds the combined poster's path, or an empty string when building failed; merge is used for
     * saving and mergeShow for preview.
     */
    val merge = MutableLiveData<String>()
    val mergeShow = MutableLiveData<String>()

    fun translateShortLink(longUrl: String) {
        val map = CommonArrayMap()
        map.put("longUrl", longUrl)
        val call = apiService.changeToShort(map.map)
        add(call, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                shortLink.value = longUrl
            }

            override fun success(t: BaseResponse<String>) {
                shortLink.value = t.data
            }

        })
    }


    /**
     * The cache name is the MD5 of post + user id + "combine", the same name combineBitmap writes
     * when temp is the post URL. A repeat call for the same poster and user therefore skips
     * download and drawing. A cache hit does not show the save-success message.
     */
    fun combineImage(post: String, qrcode: String, showImage: Boolean = false) {
        val file = SdCardUtils.createImageExist(MD5Utils.getMD5(post + PreferenceWarp.getUserId() + "combine") + ".png")
        if (file != null && file!!.exists()) {
            if (showImage) {
                mergeShow.value = file!!.absolutePath
            } else {
                merge.value = file!!.absolutePath
            }

        } else {
            // The raw download is named without the "combine" suffix, keeping it apart from the
            // combined output.
            Observable.just<String>(post).flatMap<Any> { url ->
                val file = SdCardUtils.createImageExist(MD5Utils.getMD5(url + PreferenceWarp.getUserId()) + ".png")
                RetrofitManager.serviceDownImage.downloadFile(url).map { response -> DownLoadPresent.DownloadImage(response, file!!) }
            }
                    .map { it -> combineBitmap(it as String, post, qrcode) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        // observeOn puts this on the main thread, which LiveData.setValue
                        // requires.
                        override fun onNext(s: String) {
                            if (showImage) {
                                mergeShow.value = s
                            } else {
                                DownLoadImageUtilsCopy.showSaveSuccess(s)
                                merge.value = s
                            }

                        }

                        // Any failure in download, decoding, drawing or saving ends here, and the
                        // empty string tells observers no image exists.
                        override fun onError(e: Throwable) {
                            LogUtil.i("gdagdgasdgsdag", e.message.toString())
                            if (showImage) {
                                mergeShow.value = ""
                            } else {
                                merge.value = ""
                            }


                        }

                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }
                    })
        }
    }


    /**
     * The QR side is a quarter of the poster width and is inset by 20% of that side from the right
     * and bottom edges. For a 1080-wide poster, s = 270 and padding = 54, so the code sits at left
     * 756 and top height − 324.
     */
    @Throws(IOException::class)
    fun combineBitmap(post: String, temp: String, qrcode: String): String {

        val path = post
        val res = BitmapFactory.decodeFile(path)
        val width = res.width
        val s = (width * 0.25f).toInt()
        LogUtil.i("dsfsadfgsadfsdf", "width=" + (res.width * 0.25f).toInt())
        var qr_bitmap: Bitmap? = QRCodeUtil.generateBitmap(qrcode, s, s, true)
        LogUtil.i("dsfsadfgsadfsdf", "witdh=" + s + "       qr_bitmap=" + qr_bitmap?.width)

        // Rescales the generated code so its width is exactly s, whatever size the generator
        // returned.
        val newScale = (s * 1.0f / (qr_bitmap!!.width * 1.0f)).toFloat()
        qr_bitmap = scaleBitmap(qr_bitmap, newScale)
        LogUtil.i("dsfsadfgsadfsdf", "witdh=" + s + "       qr_bitmap=" + qr_bitmap.width)
        // Drawing needs this mutable ARGB_8888 copy of the decoded poster.
        val bmOverlay = res.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bmOverlay)
        val padding = s * 0.2f
        val qrCodeLeft = width - qr_bitmap.width - padding
        val qrCodeTop = res.height - qr_bitmap.width - padding
        //画二维码，先画白色底框
        val white = qr_bitmap.width

        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.isDither = true
        // The white frame extends 5% of the code width past each edge, 13.5 px for a 270 px code.
        canvas.drawRect(qrCodeLeft - white * 0.05f, qrCodeTop - white * 0.05f,
                (qrCodeLeft + qr_bitmap.width * 1.05).toFloat(), (qrCodeTop + qr_bitmap.width * 1.05).toFloat(), paint)

        canvas.drawBitmap(qr_bitmap, qrCodeLeft, qrCodeTop, null)

        val file = SdCardUtils.createImageExist(MD5Utils.getMD5(temp + PreferenceWarp.getUserId() + "combine") + ".png")
        val saveFile = FileOutputStream(file)
        // The finally block closes the stream even if compress throws, and the IOException then
        // reaches the Rx onError.
        try {
            bmOverlay.compress(Bitmap.CompressFormat.PNG, 100, saveFile)
            saveFile.flush()
        } finally {
            saveFile.close()
        }
        return file!!.absolutePath

    }

    private fun scaleBitmap(bitmap: Bitmap, value: Float): Bitmap {
        val scaleMatrix = Matrix()
        scaleMatrix.postScale(value, value)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, scaleMatrix, true)
    }

}

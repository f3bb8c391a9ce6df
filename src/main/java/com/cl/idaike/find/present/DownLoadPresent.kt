/*
 * Saves images to local storage and announces the saved path with a toast. saveImage(image) names
 * the file by the MD5 of the URL plus the user id, then either reuses an existing file or streams
 * a Retrofit download into it through DownloadImage. saveImage(url, bitmap) uses the same naming
 * but writes the given bitmap as a PNG instead. Both variants run their stream through
 * dispatcherNewThread and report success only in onNext.
 */
package com.cl.idaike.find.present

import android.graphics.Bitmap

import com.cl.idaike.R
import com.cl.idaike.common.net.RetrofitManager
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cj.util.MD5Utils
import com.cl.library.utils.SdCardUtils
import com.cj.util.ToastUtils
import com.example.library.extentions.dispatcherNewThread

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.ResponseBody

object DownLoadPresent {
    /**
     * 从网络获取图片并保存
     *
     * 组合 Retrofit 获取到ResponseBody
     * map 函数能够将其转化成文件地址
     *
     */
    fun saveImage(image: String) {
        var observable = Observable.just(image)
                .flatMap {
                    // The same URL saved by the same user always maps to the same .png name, so a
                    // repeat save finds the existing file and skips the download.
                    var file = SdCardUtils.createImageExist("${MD5Utils.getMD5(it + PreferenceWarp.getUserId())}.png")
                    if (file != null && file.exists()) {
                        // An existing file short-circuits to its path without any network request.
                        Observable.just(file.absolutePath)
                    } else {
                        // The body is copied to disk inside map, and the path that DownloadImage
                        // returns becomes the emitted value.
                        RetrofitManager.serviceDownImage
                                .downloadFile(it)
                                .map({ t ->
                                    DownloadImage(t, file)
                                })

                    }
                }
        dispatcherNewThread(observable).subscribe(object : Observer<String> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(s: String) {
                // An empty string is DownloadImage's failure result, so a failed copy shows no
                // toast.
                if (s.isEmpty()) return
                ToastUtils.showToast(R.string.save_success)
                DownLoadImageUtilsCopy.showSaveSuccess(s)
            }

            override fun onError(e: Throwable) {

            }

        })
    }


    /**
     * 下载图片
     */
    fun DownloadImage(body: ResponseBody, file: File): String {
        var inis: BufferedInputStream? = null
        var fos: BufferedOutputStream? = null

        try {
            inis = BufferedInputStream(body.byteStream())
            fos = BufferedOutputStream(FileOutputStream(file))

            // Copies in 1024-byte chunks until read returns -1 at end of stream; for example, a
            // 2500-byte body is written as 1024, 1024 and 452 bytes.
            val buf = ByteArray(1024)
            var len = inis.read(buf)
            while (len != -1) {
                fos.write(buf, 0, len)
                len = inis.read(buf)
            }
            fos.flush()
            return file.absolutePath
        } catch (e: Exception) {
            // Any failure while copying removes the partial file and returns an empty path instead
            // of throwing, so the stream still emits a value.
            file.delete()
            return ""
        } finally {
            // Each stream is closed in its own try, so an exception while closing the output does
            // not prevent the input from being closed.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                inis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 下载图片
     */
    fun DownloadImageAndCombine(body: ResponseBody, file: File): String {
        // Performs the same chunked copy as DownloadImage, but on failure it leaves whatever was
        // already written in the file and only returns an empty path.
        var inis: BufferedInputStream? = null
        var fos: BufferedOutputStream? = null

        try {
            inis = BufferedInputStream(body.byteStream())
            fos = BufferedOutputStream(FileOutputStream(file))

            val buf = ByteArray(1024)
            var len = inis.read(buf)
            while (len != -1) {
                fos.write(buf, 0, len)

                len = inis.read(buf)
            }

            fos.flush()
            return file.absolutePath
        } catch (e: Exception) {

            return ""
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                inis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * 保存图片
     */
    fun saveImage(url: String, bitmap: Bitmap) {
        var observable = Observable.just(url)
                .map {
                    var file = SdCardUtils.createImageExist("${MD5Utils.getMD5(it + PreferenceWarp.getUserId())}.png")
                    // An existing file is reused as is, and the bitmap is not written.
                    if (file != null && file.exists()) {
                        file.absolutePath
                    } else {
                        // The bitmap is encoded as lossless PNG, so the quality value 100 has no
                        // effect, and use closes the stream even if compress throws.
                        FileOutputStream(file).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                            fos.flush()
                        }
                        file.absolutePath
                    }
                }
        dispatcherNewThread(observable).subscribe(object : Observer<String> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            // There is no empty-path check here, because this map either returns a path or throws
            // to onError.
            override fun onNext(s: String) {
                ToastUtils.showToast(R.string.save_success)
                DownLoadImageUtilsCopy.showSaveSuccess(s)
            }

            override fun onError(e: Throwable) {

            }
        })

    }

    fun combineImage(file: String, qrcode: String) {

    }
}

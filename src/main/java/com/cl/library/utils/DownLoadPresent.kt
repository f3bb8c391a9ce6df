/*
 * Saves images to local storage under a file name built from the MD5 of the source string plus the
 * stored userId, with a ".png" suffix. saveImage(image) reuses that file if it already exists, or
 * else downloads the image through RetrofitManager and writes the response body with
 * DownloadImage. saveImage(url, bitmap) writes a given Bitmap as PNG instead. Both run their work
 * through dispatcherNewThread, then show a success toast and pass the path to
 * DownLoadImageUtilsCopy.showSaveSuccess; errors reach an empty onError and are dropped.
 */
package com.cl.library.utils

import android.graphics.Bitmap
import com.cj.util.MD5Utils
import com.cj.util.ToastUtils
import com.cl.library.R
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.RetrofitManager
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
    fun saveImage(image: String) {
        Observable.just(image)
            .flatMap {
                // Each image and user pair maps to one fixed file, so the same image saved by
                // another user gets a different file.
                val file = SdCardUtils.createImageExist(
                    MD5Utils.getMD5(it + MMKVUtil.decodeString(MMKVConstant.userId)) + ".png"
                )
                // An existing file is treated as already saved, and its path is emitted without
                // any network call.
                if (file != null && file.exists()) {
                    Observable.just(file.absolutePath)
                } else {
                    val call =
                        RetrofitManager.serviceDownImage.downloadFile(it)
                    // Each downloaded body is turned into the written path, or into "" if writing
                    // failed, which onNext then ignores.
                    call?.map { res ->
                        DownloadImage(
                            res,
                            file
                        )
                    }
                }
            }
            .dispatcherNewThread()
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // Reached with the saved file path, whether it was cached or freshly written; an
                // empty path means the download failed.
                override fun onNext(t: String) {
                    if (t.isEmpty()) return
                    ToastUtils.showToast(R.string.save_success)
                    DownLoadImageUtilsCopy.showSaveSuccess(t)
                }

                // Download or mapping errors end here silently, so the user sees no failure
                // message.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * 返回保存后的文件路径，失败时返回空字符串
     */
    fun DownloadImage(body: ResponseBody, file: File): String {
        // Both streams are nullable vars so the finally block can close whichever ones were opened
        // before a failure.
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(body.byteStream())
            val fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            // Only len bytes are written per pass because the last read may be partial. For
            // example, a 2500-byte body is read as 1024, 1024 and 452 bytes, and then -1 ends the
            // loop.
            val b = ByteArray(1024)
            var len: Int = bis.read(b)
            while (len != -1) {
                bos.write(b, 0, len)
                len = bis.read(b)
            }
            // Flushing inside the try means a failed final write is caught, so the partial file is
            // deleted and no path is returned.
            bos.flush()
            return file.absolutePath
        } catch (e: Exception) {
            // Deleting the truncated file stops the exists() check in saveImage from later
            // treating it as a cached image.
            file.delete()
        } finally {
            // Output and input are closed in separate try blocks, so a failure closing one still
            // lets the other close; this runs even after the return above.
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception, so "" marks failure to the caller.
        return ""
    }

    /**
     * Copies the body in the same way as DownloadImage, but on failure the partly written file is
     * left on disk.
     */
    fun DownloadImageAndCombine(body: ResponseBody, file: File): String {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(body.byteStream())
            val fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            val b = ByteArray(1024)
            var len: Int = bis.read(b)
            while (len != -1) {
                bos.write(b, 0, len)
                len = bis.read(b)
            }
            bos.flush()
            return file.absolutePath
        } catch (e: Exception) {
        } finally {
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun combineImage(file: String, qrcode: String) {
    }

    fun saveImage(url: String, bitmap: Bitmap) {
        // Uses map rather than flatMap because the bitmap is already in memory and no request is
        // needed.
        Observable.just(url)
            .map {
                val file = SdCardUtils.createImageExist(
                    MD5Utils.getMD5(it + MMKVUtil.decodeString(MMKVConstant.userId)) + ".png"
                )
                // If the file already exists, the given bitmap is not written, so a different
                // bitmap for the same url and user is never saved.
                if (null != file && (file.exists())) {
                    file.absolutePath
                } else {
                    //把图片保存进文件
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        // use closes the stream even if compress or flush throws; that exception
                        // then goes to the empty onError.
                        fos.flush()
                    }
                    file.absolutePath
                }
            }
            .dispatcherNewThread()
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // No empty-path check is needed here, because this path comes from absolutePath
                // and not from the "" failure value.
                override fun onNext(t: String) {
                    ToastUtils.showToast(R.string.save_success)
                    DownLoadImageUtilsCopy.showSaveSuccess(t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }


}

/*
 * Writes a bitmap to a new JPEG file and reports the result as a string in saveImage: "success"
 * once the file is written, an empty string on any failure. The file path is created before the Rx
 * chain starts. The map step does the write and returns a marker, and the observer turns that
 * marker into the LiveData value and shows the save notice for the same path.
 */
package com.cl.idaike.home.model

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResposity
import com.cl.library.helper.RxHelper
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.library.utils.SdCardUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 保存图片
 *
 **/
open class BitmapSaveRespository : BaseResposity() {


    /**
     * Only two values are ever posted here: "success" or the empty string.
     */
    val saveImage = MutableLiveData<String?>()

    fun saveImage(bitmap: Bitmap) {
        // The name comes from the current time in milliseconds, so a call at millisecond 12345
        // writes 12345.jpg. The path is fixed here so that the write and the success notice both
        // use it.
        val temPath =
            SdCardUtils.createLoadAlumbeFile(System.currentTimeMillis().toString() + ".jpg").absolutePath
        Observable.just(temPath).map(object : io.reactivex.functions.Function<String, String> {
            override fun apply(t: String): String {
                try {
                    // use closes the stream on every exit, including the early return inside it.
                    FileOutputStream(File(temPath)).use { fos ->
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            fos.flush()
                        } else {
                            // compress reported failure, so the empty marker is returned.
                            return ""
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    return ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    return ""
                }

                // Any non-empty marker counts as success in onNext.
                return "1"
            }

        }).compose(RxHelper.rxSchedulerHelper()).subscribe(object : Observer<String> {
            override fun onError(e: Throwable) {
                // An error in the chain is reported the same way as a failed write.
                saveImage.value = ""
            }

            override fun onNext(t: String) {
                if (!TextUtils.isEmpty(t)) {
                    DownLoadImageUtilsCopy.showSaveSuccess(temPath)
                    saveImage.value = "success"

                } else {
                    saveImage.value = ""
                }
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

        })
    }


}

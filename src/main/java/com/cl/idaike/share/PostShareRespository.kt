/*
 * Converts long links to short ones through the API service and saves bitmaps as JPEG files,
 * publishing each outcome on its own LiveData. translateShortLink posts its result to shortLink
 * and falls back to the original link on error. saveImage writes the file on the IO scheduler,
 * then on the main thread posts "success" or an empty string to saveImage.
 */
package com.cl.idaike.share

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.library.utils.SdCardUtils
import com.cj.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PostShareRespository : BaseResposity() {

    val shortLink = MutableLiveData<String>()

    val saveImage = MutableLiveData<String>()


    fun translateShortLink(longUrl: String) {

        var map = CommonArrayMap().apply {
            this.put("longUrl", longUrl)
        }

        var observable = getApiService().changeToShort(map.map)

        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun success(t: BaseResponse<String>) {
                shortLink.value = t.data
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // Falling back to the long URL means observers of shortLink still receive a usable
                // link after a failure.
                shortLink.value = longUrl
            }
        })
        
    }

    fun saveImage(bitmap: Bitmap){

        // The path is created before the background work so that onNext can pass the same path to
        // showSaveSuccess.
        var tempPath = SdCardUtils.createLoadAlumbeFile(System.currentTimeMillis().toString() + ".jpg").absolutePath

        // The stream carries only a status: "1" after a successful compress and flush, and an
        // empty string otherwise.
        Observable.just(tempPath).map { t ->
            try {
                var fos = FileOutputStream(File(tempPath))

                // JPEG at quality 100. Write errors are caught here and the map emits "",
                // so only a throw outside these catches reaches onError.
                fos.use {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush()
                        "1"
                    } else {
                        ""
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                ""
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :Observer<String>{
            override fun onComplete() {
            }


            override fun onError(e: Throwable) {
                // An error and an empty status both post an empty string, so observers only need
                // to check for "success".
                saveImage.value = ""
            }

            override fun onNext(it: String) {
                if (TextUtils.isEmpty(it)){
                    saveImage.value = ""
                } else {
                    DownLoadImageUtilsCopy.showSaveSuccess(tempPath)
                    saveImage.value = "success"
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }
}

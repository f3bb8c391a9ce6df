/*
 * Turns image URLs into local file paths, reusing a cached file when one exists and downloading it
 * otherwise, and publishes the paths through two LiveData fields. The list overload gathers every
 * path of a run and sets success once, at completion or on error. The single overload sets
 * singleImage from each emitted path, or to an empty string on error. Cache names mix in the
 * current user id, so another user fetches the same URL again.
 */
package com.cl.idaike.views.dialogfragment

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.RetrofitManager
import com.cl.idaike.find.present.DownLoadPresent
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.library.utils.LogUtil
import com.cj.util.MD5Utils
import com.cl.library.utils.SdCardUtils
import com.example.library.extentions.dispatcherNewThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CommonShareRepository : BaseResposity() {

    /**
     * Receives one list per list run: every gathered path, or an empty list on error.
     */
    val success = MutableLiveData<ArrayList<String>>()

    /**
     * Receives a local path, a non-http input unchanged, or an empty string.
     */
    val singleImage = MutableLiveData<String>()

    /**
     * An empty list completes at once and publishes an empty list; otherwise flatMap does not keep
     * input order, so paths follow the order in which they finish.
     */
    fun downImages(images: List<String>?) {

        // Holds the local paths for one run. It is cleared on subscribe and on error, and
        // published on completion, or published empty on error.
        val afterImages = ArrayList<String>()
        dispatcherNewThread(
                Observable.fromIterable(images)
                        .flatMap { value ->
                            // Local copies are named by the MD5 of the URL plus the user id
                            val file = SdCardUtils.createImageExist(MD5Utils.getMD5(value + PreferenceWarp.getUserId()) + ".png")
                            // A cached file is reused with no network call; its path is emitted
                            // directly.
                            if (file != null && file.exists()) {
                                Observable.just(file.absolutePath)
                            } else {
                                // On a cache miss the body and target file go to DownloadImage,
                                // whose result becomes the emitted path.
                                RetrofitManager.serviceDownImage.downloadFile(value)
                                        .map { body ->
                                            DownLoadPresent.DownloadImage(body, file)
                                        }
                            }
                        }
        ).subscribe(object : Observer<String> {
            override fun onComplete() {
                success.value = afterImages
            }

            override fun onSubscribe(d: Disposable) {
                afterImages.clear()
            }

            override fun onNext(t: String) {
                DownLoadImageUtilsCopy.showSaveSuccess(t)
                afterImages.add(t)
            }

            override fun onError(e: Throwable) {
                // Any failure drops the partial results, and success is set to an empty list.
                afterImages.clear()
                success.value = afterImages
            }
        })
    }


    fun downImages(image: String) {

        // Inputs not starting with http, such as a local path, are published unchanged; http and
        // https URLs both continue to the download.
        if (!image.startsWith("http")) {
            singleImage.value = image
            return
        }

        dispatcherNewThread(
                Observable.just(image)
                        .flatMap { value ->
                            val file = SdCardUtils.createImageExist(MD5Utils.getMD5(value + PreferenceWarp.getUserId()) + ".png")
                            if (file != null && file.exists()) {
                                LogUtil.i("Gdsagasdgasdga", "1111111111")
                                Observable.just(file.absolutePath)
                            } else {
                                LogUtil.i("Gdsagasdgasdga", "22222222222")
                                RetrofitManager.serviceDownImage.downloadFile(value)
                                        .map { body ->
                                            DownLoadPresent.DownloadImage(body, file)
                                        }
                            }
                        }
        ).subscribe(object : Observer<String> {
            override fun onComplete() {
                LogUtil.i("Gdsagasdgasdga", "onComplete")
            }

            override fun onSubscribe(d: Disposable) {
                LogUtil.i("Gdsagasdgasdga", "onSubscribe")
            }

            override fun onNext(t: String) {
                DownLoadImageUtilsCopy.showSaveSuccess(t)

                LogUtil.i("Gdsagasdgasdga", "onNext1111 ${singleImage.value}")
                LogUtil.i("Gdsagasdgasdga", "onNext2222 $t")

                // The path is published here, since onComplete only logs.
                singleImage.value = t

                LogUtil.i("Gdsagasdgasdga", "onNext1111 ${singleImage.value}")

            }

            override fun onError(e: Throwable) {
                // Unlike the list overload, failure here is marked by an empty string.
                singleImage.value = ""
                LogUtil.i("Gdsagasdgasdga", e.message.toString())
            }
        })
    }
}

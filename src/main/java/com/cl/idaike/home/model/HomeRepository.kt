/*
 * Loads home-screen tags and popup data and publishes the results to three LiveData fields that
 * observers read. homeTags and tabPopup go through the inherited add helper with success and error
 * callbacks. homeTabZip instead subscribes directly and zips the newcomer-benefit and tab popup
 * requests, so that after each result only one of popup and newerpopup holds data. Every error
 * path writes null.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.HomeTags
import com.cl.idaike.bean.TabPopUpBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.common.net.rx.SchedulerUtils
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class HomeRepository: BaseResposity() {

    val popup = MutableLiveData<TabPopUpBean>()
    val newerpopup = MutableLiveData<TabPopUpBean>()
    val homeTags = MutableLiveData<List<HomeTags>>()

    fun homeTags(){
        val map = CommonArrayMap()
        LogUtil.i("fdsfdsfdsfdsafa", map.getMap().toString())
        val observable = apiService.homeTags(map.getMap())
        add(observable, object: BaseSubscribe<List<HomeTags>, BaseResponse<List<HomeTags>>>(){
            override fun error(str: String, code: Int) {
                // The error message is shown before the field is cleared; the null tells observers
                // that the load failed.
                ToastUtils.showToast(str)

                homeTags.value = null
            }

            override fun success(t: BaseResponse<List<HomeTags>>) {
                homeTags.value = t.data
            }
        })
    }

    fun homeTabZip(advType: String) {
        LogUtil.i("getPopupByUserId", "zipppppppppppppp")

        // Set by the zip function: true when the newcomer popup has data and wins over the tab popup
        var newer: Boolean = false
        val map = CommonArrayMap()
        map.put("advType", advType)
        // zip waits for both requests to emit and pairs their first items. If either request
        // errors the whole result fails, so one failing endpoint also hides the other endpoint's
        // popup.
        Observable.zip(
            apiService.newerBenefitpop(map.getMap()),
            apiService.tabPopup(map.getMap()),
            BiFunction { b1: BaseResponse<TabPopUpBean>, b2: BaseResponse<TabPopUpBean> ->
                LogUtil.i("getPopupByUserId", "apply....." + b1.data + "    " + b2.data)

                // A null newcomer payload means there is no newcomer popup, so the tab response is
                // passed on instead. For example, b1.data = null and b2.data = X emits b2 and
                // leaves newer false.
                if (b1.data == null) {
                    newer = false
                    b2

                } else {
                    newer = true
                    b1
                }
            })
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                LogUtil.i("getPopupByUserId", "onnext.....")

                // newer was set in the zip function before this callback runs, so it chooses which
                // field gets the data. The other field is set to null so that a stale popup is not
                // shown.
                if (newer) {
                    newerpopup.value = it.data
                    popup.value = null

                } else {
                    popup.value = it.data
                    newerpopup.value = null
                }



        }, { t: Throwable ->
                LogUtil.i("getPopupByUserId", "error....." + t.message)
                popup.value = null
                newerpopup.value = null
            }
            , {
                LogUtil.i("getPopupByUserId", "complete.....")

            })
    }

    /**
     * Requests only the tab popup and writes to popup, leaving newerpopup untouched.
     */
    fun tabPopup(advType: String) {
        val map = CommonArrayMap()
        map.put("advType", advType)
        val observable = apiService.tabPopup(map.getMap())
        add(observable, object  : BaseSubscribe<TabPopUpBean, BaseResponse<TabPopUpBean>>(){
            override fun success(t: BaseResponse<TabPopUpBean>) {
                popup.value = t.data
            }

            override fun error(str: String, code: Int) {
                popup.value = null
            }
        })
    }
}

/*
 * Fetches the data behind a "mine" screen: each public method builds a parameter map with
 * CommonArrayMap, calls one apiService endpoint, and hands the request with a BaseSubscribe
 * callback to add from BaseResposity. Each callback writes to exactly one MutableLiveData field,
 * so the screen observes these fields rather than a return value. Most failures post null, which
 * observers cannot tell apart from a success carrying null data; teamCount and bindWxpage use
 * strings instead. The methods share no state beyond their own field and need no call order, and a
 * repeated call overwrites the field with the newest result.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.AcademyStateBean
import com.cl.idaike.bean.MineCheckPaper
import com.cl.idaike.bean.MineInfoBean
import com.cl.idaike.bean.MineItems
import com.cl.idaike.bean.MineReturn
import com.cl.idaike.bean.MineShequnBean
import com.cl.idaike.bean.SuperiorUserBean
import com.cl.idaike.bean.TabPopUpBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

class MineResposity : BaseResposity() {
    /**
     * Every callback uses setValue, which LiveData only allows on the main thread, so these
     * callbacks must be delivered there.
     */
    val mineData: MutableLiveData<MineInfoBean> = MutableLiveData()
    val shequn: MutableLiveData<MineShequnBean> = MutableLiveData()
    val mineItem: MutableLiveData<MineItems> = MutableLiveData()
    val popup: MutableLiveData<TabPopUpBean> = MutableLiveData()
    val kefuId: MutableLiveData<String> = MutableLiveData()
    val bindWxpage: MutableLiveData<String> = MutableLiveData()
    val mineReturn: MutableLiveData<MineReturn> = MutableLiveData()
    val superUser: MutableLiveData<SuperiorUserBean> = MutableLiveData()
    val teamCount: MutableLiveData<String> = MutableLiveData()
    val academy: MutableLiveData<AcademyStateBean> = MutableLiveData()
    val banner: MutableLiveData<MineCheckPaper> = MutableLiveData()

    /**
     * Requests the popup for the given advType, sent under the key advType; a failure posts null
     * to popup, the same value a success without data gives.
     */
    fun tabPopup(advType: String) {
        val commonArrayMap = CommonArrayMap()
        commonArrayMap.put("advType", advType)
        val tabPopup = apiService.tabPopup(commonArrayMap.map)
        add(tabPopup, object : BaseSubscribe<TabPopUpBean, BaseResponse<TabPopUpBean>>() {
            override fun success(t: BaseResponse<TabPopUpBean>) {
                popup.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                popup.setValue(null)
            }
        })
    }


    /**
     * Sends an empty parameter map and posts the returned string to kefuId; it is the only method
     * in this class that also toasts the server's error message.
     */
    fun huanxinRegiest() {
        val huanxinRegiest = apiService.huanxinRegiest(CommonArrayMap().map)
        add(huanxinRegiest, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun success(t: BaseResponse<String>) {
                kefuId.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                kefuId.setValue(null)
            }
        })

    }

    fun mineInfo() {
        val commonArrayMap = CommonArrayMap()
        // The type parameter is always the constant 1 here, so callers cannot ask for another
        // type.
        commonArrayMap.put("type", "1")
        val mineInfo = apiService.mineInfo(commonArrayMap.map)
        add(mineInfo, object : BaseSubscribe<MineInfoBean, BaseResponse<MineInfoBean>>() {
            override fun success(t: BaseResponse<MineInfoBean>) {
                mineData.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                mineData.setValue(null)
            }
        })
    }


    // 获取社群信息
    fun queryCommunity() {
        val commonArrayMap = CommonArrayMap()
        val mineInfo = apiService.queryCommunity(commonArrayMap.map)
        add(mineInfo, object : BaseSubscribe<MineShequnBean, BaseResponse<MineShequnBean>>() {
            override fun success(t: BaseResponse<MineShequnBean>) {
                shequn.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                shequn.setValue(null)
            }
        })

    }


    // 获取"我"的item
    fun mineItem() {
        val commonArrayMap = CommonArrayMap()
        // oldMineVersion is always sent as 1 for this request.
        commonArrayMap.put("oldMineVersion", "1")
        val mineItemObservable = apiService.mineItem(commonArrayMap.map)
        add(mineItemObservable, object : BaseSubscribe<MineItems, BaseResponse<MineItems>>() {
            override fun success(t: BaseResponse<MineItems>) {
                LogUtil.i("gdasgasdsdgsadgas", "success")
                mineItem.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                LogUtil.i("gdasgasdsdgsadgas", "error  $str   $code")
                mineItem.setValue(null)
            }
        })
    }

    /**
     * Reports the binding check through bindWxpage as a string flag: the response body is never
     * read, success and every error code except 1 post an empty string, and only code 1 posts
     * null. For example error(msg, 1) gives null, while error(msg, 500) gives an empty string.
     */
    fun hasBindWechat() {
        val commomMap = CommonArrayMap()
        val bindWxPage = apiService.bindWxPage(commomMap.map)
        add(bindWxPage, object : BaseSubscribe<String?, BaseResponse<String?>>() {
            override fun success(t: BaseResponse<String?>) {
                bindWxpage.setValue("")
            }

            override fun error(str: String, code: Int) {
                if (code == 1) {
                    bindWxpage.setValue(null)
                } else {
                    bindWxpage.setValue("")
                }
            }
        })
    }

    fun mineReturn() {
        val commomMap = CommonArrayMap()
        val mineReturnObservable = apiService.mineReturn(commomMap.map)
        add(mineReturnObservable, object : BaseSubscribe<MineReturn, BaseResponse<MineReturn>>() {
            override fun success(t: BaseResponse<MineReturn>) {
                mineReturn.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                mineReturn.setValue(null)
            }
        })
    }


    fun getMySuperiorUser() {
        val mySuperiorUser = apiService.getMySuperiorUser(CommonArrayMap().map)
        add(mySuperiorUser, object : BaseSubscribe<SuperiorUserBean, BaseResponse<SuperiorUserBean>>() {
            override fun success(t: BaseResponse<SuperiorUserBean>) {
                superUser.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                superUser.setValue(null)
            }
        })

    }

    //获取我团队成员的总数
    fun getCurrentTeamMemberNum() {
        val currentTeamMemberNum = apiService.getCurrentTeamMemberNum(CommonArrayMap().map)
        // The count arrives as a nullable string, so a success with null data posts null.
        add(currentTeamMemberNum, object : BaseSubscribe<String?, BaseResponse<String?>>() {
            override fun success(t: BaseResponse<String?>) {
                teamCount.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                // Failure posts the string 0 rather than null, so observers get a count-shaped
                // value even when the request fails.
                teamCount.setValue("0")
            }
        })

    }

    //获取是否开放学院入口
    fun academyStatue() {
        // The academy entry state is posted as received; a failure posts null, which is also what
        // a success with absent data gives.
        val academyStatue = apiService.academyStatue(CommonArrayMap().map)
        add(academyStatue, object : BaseSubscribe<AcademyStateBean, BaseResponse<AcademyStateBean>>() {
            override fun success(t: BaseResponse<AcademyStateBean>) {
                academy.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                academy.setValue(null)
            }
        })
    }


    //banner
    fun mineBanner() {
        // Banner data comes back as MineCheckPaper and goes to banner; failure posts null.
        val mineBanner = apiService.mineBanner(CommonArrayMap().map)
        add(mineBanner, object : BaseSubscribe<MineCheckPaper, BaseResponse<MineCheckPaper>>() {
            override fun success(t: BaseResponse<MineCheckPaper>) {
                banner.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                banner.setValue(null)
            }
        })
    }
}

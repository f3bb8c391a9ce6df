/*
 * Holds the account, login, profile and cache state for screens, each exposed as a LiveData that a
 * screen observes after calling the matching method. Most network methods follow one shape: build
 * a CommonArrayMap of form fields, call request() inside launch, and post a success value from the
 * first block or a fallback value from the second. Several methods write to the same LiveData, so
 * an observer sees the latest result without knowing which call produced it. The cache methods
 * skip launch and use RxJava chains instead.
 */
package com.cl.idaike.vm

import android.annotation.SuppressLint
import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.BaseVM
import com.cl.library.network.launch
import com.cl.library.network.api.CommonScheme
import com.cl.library.network.api.KeyValue
import com.cl.library.network.api.LoginState
import com.cl.library.utils.AppUtils
import com.cl.library.utils.CommonArrayMap
import com.cl.library.utils.GlideCacheUtil
import com.cl.library.utils.MyDataCleanManager
import com.cl.idaike.webview.utils.CookieUtils
import com.example.library.extentions.dispatchDefault
import com.example.library.extentions.dispatcherMainToMain

import coil.util.CoilUtils

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class OtherVM : BaseVM() {

    /**
     * Set to 1 once the code request returns, and to 0 from the failure block.
     */
    val phoneVerifyCode = MutableLiveData<Int>()

    /**
     * Shared by bindingPhone, supplyInfo and wxLogin. The state field is 1 for code 200, 3 for
     * code 20004 and 2 for code 20012. Any other outcome gives 0.
     */
    val loginState = MutableLiveData<LoginState>()

    val allTrade = MutableLiveData<List<KeyValue>>()

    val recommandState = MutableLiveData<Int>()

    /**
     * Written by updateUserInfo, checkUserPhone and uploadHeadImage with 1 or 0. A value here does
     * not say which of the three calls it came from.
     */
    val oldUserCheck = MutableLiveData<Int>()

    val newUserCheck = MutableLiveData<Int>()

    /**
     * Null when the config request fails, so observers must accept null.
     */
    val confitState = MutableLiveData<CommonScheme>()

    /**
     * Receives the size string from MyDataCleanManager. After clearCache it receives the literal
     * "0M" instead of a recomputed size.
     */
    val cacheSize = MutableLiveData<String>()

    /**老用户实名认证验证码验证成功与否**/
    val verifyState = MutableLiveData<Int>()

    val clearState = MutableLiveData<Int>()

    /**获取手机验证码*/
    fun getPhoneValidCode(
        phone: String,
        verifyKey: String = "",
        verifyCode: String = "",
        channel: Int
    ) {
        // verifyKey and verifyCode default to empty strings, so they are always sent even when the
        // caller omits them.
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("verifyKey", verifyKey)
        map.put("verifyCode", verifyCode)
        map.put("channel", channel)
        launch(
            {
                // The returned body is discarded; only reaching the next line matters.
                request().getPhoneValidCode(map.getMap()).post(true)
                phoneVerifyCode.value = 1
            },
            {
                phoneVerifyCode.value = 0
            }
        )
    }

    /**绑定手机号**/
    fun bindingPhone(phone: String, smsCode: String, unionId: String) {
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("shareId", 0)
        map.put("unionId", unionId)
        map.put("smsCode", smsCode)
        map.put("channel", 1)
        map.put("productId", 0)
        launch(
            {
                // postNoHandler returns the whole response rather than just its data, so the
                // business code can be branched on below.
                val response = request().bindingPhone(map.getMap()).postNoHandler(true)
                if (response.code == 200) {
                    // The server's own state is overwritten with 1 before posting. If data is
                    // null, null is posted.
                    response.data?.state = 1
                    loginState.value = response.data
                } else if (response.code == 20004) {
                    val token = response.data?.token ?: ""
                    // This local unionId shadows the method parameter, so the value posted comes
                    // from the response, falling back to "" when data is null.
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(3, "", token, unionId)
                } else if (response.code == 20012) {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(2, "", token, unionId)
                } else {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value =
                        LoginState(0, "", token, unionId)
                }
            },
            {
                // The failure path uses the three-argument LoginState constructor, so no unionId
                // is carried.
                loginState.value = LoginState(0, "", "")
            }
        )
    }

    /**加载工作**/
    fun getAllTrade() {
        // The map is empty, but it is still passed so the request goes through the same
        // CommonArrayMap path as the other calls.
        val map = CommonArrayMap()
        launch(
            {
                allTrade.value = request().getAllTrade(map.getMap()).post(true)
            },
            {
                // Observers get null rather than an empty list on failure.
                allTrade.value = null
            }
        )
    }

    //老老用户确认表单，新用户注册表单
    fun registerForm(phone: String, unionId: String) {
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("unionId", unionId)
        launch(
            {
                // The Int returned by the request is posted directly; 0 is posted when the request
                // fails.
                recommandState.value = request().registerForm(map.getMap()).post(true)
            },
            {
                recommandState.value = 0
            }
        )
    }

    /**
     * 完善用户信息
     * phone 用户手机号
     * unionId 微信id
     * shareCode 分享码
     * workYear 工作年限
     * name 真实姓名
     * wechatId 微信号
     * regionDesc 年薪描述
     * region 年薪id
     * userType 行业id
     * userTypeDesc 行业名称
     *productId 产品id
     * **/
    fun supplyInfo(
        phone: String,
        unionId: String,
        shareCode: String,
        workYear: String,
        name: String,
        wechatId: String,
        regionDesc: String,
        region: String,
        userType: String,
        userTypeDesc: String
    ) {
        // channel is fixed at 1 and productId at 0; the other fields are passed through as
        // strings.
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("unionId", unionId)
        map.put("channel", 1)
        map.put("shareCode", shareCode)
        map.put("workYear", workYear)
        map.put("name", name)
        map.put("wechatId", wechatId)
        map.put("regionDesc", regionDesc)
        map.put("region", region)
        map.put("userType", userType)
        map.put("userTypeDesc", userTypeDesc)
        map.put("productId", 0)
        launch(
            {
                // Same code mapping as bindingPhone: other codes post state 0.
                val response = request().supplyInfo(map.getMap()).postNoHandler(true)
                if (response.code == 200) {
                    response.data?.state = 1
                    loginState.value = response.data
                } else if (response.code == 20004) {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(3, "", token, unionId)
                } else if (response.code == 20012) {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(2, "", token, unionId)
                } else {
                    loginState.value = LoginState(0, "", "")
                }
            },
            {
                loginState.value = LoginState(0, "", "")
            }
        )
    }

    /**
     * 微信登录
     * @param wechatInfo
     */
    fun wxLogin(wechatInfo: String) {
        var map = CommonArrayMap()
        // whaleId and productId are fixed; only wechatInfo varies per call.
        map.put("whaleId", 1)
        map.put("productId", 0)
        map.put("wechatInfo", wechatInfo)
        launch(
            {
                val response = request().wxLogin(map.getMap()).postNoHandler(true)
                if (response.code == 200) {
                    response.data?.state = 1
                    loginState.value = response.data
                } else if (response.code == 20004) {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(3, "", token, unionId)
                } else if (response.code == 20012) {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value = LoginState(2, "", token, unionId)
                } else {
                    val token = response.data?.token ?: ""
                    val unionId = response.data?.unionId ?: ""
                    loginState.value =
                        LoginState(0, "", token, unionId)
                }
            },
            {
                loginState.value = LoginState(0, "", "")
            }
        )
    }

    /**
     * Every field defaults to "". A call such as updateUserInfo(headImg = url) therefore sends
     * empty strings for the other six keys.
     */
    fun updateUserInfo(
        nickName: String = "", region: String = "", headImg: String = "",
        regionDesc: String = "",
        userType: String = "", userTypeDesc: String = "", weChatId: String = ""
    ) {
        val map = CommonArrayMap()
        map.put("nickName", nickName)
        map.put("region", region)
        map.put("headImg", headImg)
        map.put("regionDesc", regionDesc)
        map.put("userType", userType)
        map.put("userTypeDesc", userTypeDesc)
        map.put("weChatId", weChatId)
        launch(
            {
                request().updateUserInfo(map.getMap()).post(true)
                oldUserCheck.value = 1
            },
            {
                oldUserCheck.value = 0
            }
        )
    }

    /**
     * 查看原手机号码
     * **/
    fun checkUserPhone(phone: String = "", smsCode: String = "") {
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("smsCode", smsCode)
        launch(
            {
                request().checkUserPhone(map.getMap()).post(true)
                oldUserCheck.value = 1
            },
            {
                oldUserCheck.value = 0
            }
        )
    }

    /**
     * 更换新手机号
     * **/
    fun updateUserPhone(phone: String = "", smsCode: String = "") {
        val map = CommonArrayMap()
        map.put("phone", phone)
        map.put("smsCode", smsCode)
        map.put("channel", 1)
        launch(
            {
                request().updateUserPhone(map.getMap()).post(true)
                verifyState.value = 1
            },
            {
                verifyState.value = 0
            }
        )
    }

    /**
     * 老用户更换手机号进行实名认证
     * **/
    fun userLoginAuth(realName: String = "", idCard: String = "", smsCode: String = "") {
        val map = CommonArrayMap()
        // phone and userId are read from MMKV when the call is made, not passed in, so they must
        // already be stored.
        map.put("phone", MMKVUtil.decodeString(MMKVConstant.phone))
        map.put("userId", MMKVUtil.decodeString(MMKVConstant.userId))
        map.put("realName", realName)
        map.put("idCard", idCard)
        map.put("smsCode", smsCode)
        launch(
            {
                request().userLoginAuth(map.getMap()).post(true)
                verifyState.value = 1
            },
            {
                verifyState.value = 0
            }
        )
    }

    /**
     * 获取公共请求配置
     * **/
    fun getCommonConfig(key: String = "") {
        val map = CommonArrayMap()
        map.put("key", key)
        launch(
            {
                confitState.value = request().getCommonConfig(map.getMap()).post(true)
            },
            {
                confitState.value = null
            }
        )
    }

    /**
     * Uploads first, then chains into updateUserInfo, so a successful upload takes two requests
     * before oldUserCheck changes.
     */
    fun uploadHeadImage(file: File) {
        val map = CommonArrayMap()
        val fileMap = ArrayMap<String, RequestBody>()
        val requestFile: RequestBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        // The key embeds escaped quotes so that, when written as a multipart part name, the header
        // reads name="file"; filename="<absolute path>". For example, /sdcard/a.jpg gives
        // name="file"; filename="/sdcard/a.jpg".
        fileMap["file\"; filename=\"" + file.absolutePath] = requestFile
        launch(
            {
                // map is empty here; only fileMap carries content.
                val headImg = request().uploadImage(map.getMap(), fileMap).post()
                // The upload result reaches observers only through oldUserCheck from
                // updateUserInfo; a failed upload posts 0 to oldUserCheck. A null image path is
                // sent as an empty string.
                updateUserInfo(headImg = headImg ?: "")
            },
            {
                oldUserCheck.value = 0
            }
        )
    }

    /**
     * just(1) serves only as a trigger; the 1 is ignored, and the size is computed inside map
     * under the threading chosen by dispatchDefault.
     */
    fun caculateCacheSize() {
        Observable.just(1).map {
            MyDataCleanManager.getTotalCacheSize()
        }.dispatchDefault()
            .subscribeBy(
                onNext = {
                    cacheSize.value = it
                }
            )
    }

    /**
     * The Disposable returned by subscribeBy is not kept, which is what this lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    fun clearCache() {
        // The first map clears data caches and cookies. Its result is ignored by the second map,
        // which only runs after it.
        Observable.just(1).map {
            MyDataCleanManager.clearAllCache()
            CookieUtils.removeAllCookie()
        }.dispatchDefault().map {
            GlideCacheUtil.getInstance().clearImageAllCache(AppUtils.getContext())
            // Builds Coil's default disk cache for the app context and deletes its files.
            CoilUtils.createDefaultCache(AppUtils.getContext()).delete()
        }.dispatcherMainToMain()
            .subscribeBy(onNext = {
                cacheSize.value = "0M"
            })
    }

    /**
     * 清除登录认证信息
     * **/
    fun clearVerify() {
        // The request carries no fields; clearState becomes 1 or 0 like the other flag LiveData.
        val map = CommonArrayMap()
        launch(
            {
                request().clearLoginAuth(map.getMap()).post(true)
                clearState.value = 1
            },
            {
                clearState.value = 0
            }
        )
    }
}

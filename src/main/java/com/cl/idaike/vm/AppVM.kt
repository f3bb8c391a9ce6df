/*
 * Fetches app data from the server and publishes each result through its own LiveData. Each
 * request method builds a parameter map, runs the call inside launch, passes the response through
 * post and sets the matching LiveData; most set it to null in their error handlers. getUserInfo_2
 * also caches the user's profile fields in MMKV before publishing. getUUid creates a persistent
 * install id on first use, which both cache-clearing calls send. initAll runs two requests at once
 * and merges their results into one LaunchAds.
 */
package com.cl.idaike.vm

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.network.BaseVM
import com.cl.library.network.launch
import com.cl.library.network.api.AppCacheModel
import com.cl.library.network.api.LaunchAds
import com.cl.library.network.api.PopInfo
import com.cl.library.network.api.UserInfo
import com.cl.library.network.api.VersionInfo
import com.cl.library.utils.CommonArrayMap
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import java.util.UUID
import kotlinx.coroutines.async

class AppVM : BaseVM() {
    /**
     * Set by appVersion, and set to null when that request fails.
     */
    val verison= MutableLiveData<VersionInfo>()
    val initAll= MutableLiveData<LaunchAds>()
    val popInfo= MutableLiveData<List<PopInfo>>()
    val userInfo= MutableLiveData<UserInfo>()
    val appCacheModel= MutableLiveData<AppCacheModel>()
    /**
     * 用户信息详情（获取后存入本地并更新userInfo）
     */
    fun getUserInfo_2(){
//用户登录信息
        val par = CommonArrayMap()
        // Nothing is put into par here, so the request sends the map exactly as CommonArrayMap
        // creates it.
        LogUtil.i("fdsafsadfasdfasd", par.map.toString())
        launch({
            val api = request()
            val apiResponse = api.getUserInfo(par.map)
            val cust = post(apiResponse,true)
            // Each field falls back to "" when cust or the field is null, so a null body
            // overwrites every cached value with an empty string rather than keeping the old ones.
            putMMKV(cust?.nickName ?: "", MMKVConstant.nickname)
            putMMKV(cust?.headImg ?: "", MMKVConstant.header)
            putMMKV(cust?.wechatNickName ?: "", MMKVConstant.wechatNickName)
            putMMKV(cust?.phone ?: "", MMKVConstant.phone)
            putMMKV(cust?.androidVersion ?: "", MMKVConstant.remoteVersion)
            putMMKV(cust?.userType ?: "", MMKVConstant.userType)
            putMMKV(cust?.userTypeDesc ?: "", MMKVConstant.userTypeDesc)
            putMMKV(cust?.regionDesc ?: "", MMKVConstant.regionDesc)
            putMMKV(cust?.addTime ?: "", MMKVConstant.addTime)
            putMMKV(cust?.vipDeadLine ?: "", MMKVConstant.vipDeadLine)
            putMMKV(cust?.shieldPhone ?: "", MMKVConstant.shieldPhone)
            putMMKV(cust?.wechatId ?: "", MMKVConstant.wechatId)
            putMMKV(cust?.isLoginAuth?: "", MMKVConstant.isLoginAuth)
            putMMKV(cust?.registerCode ?: "", MMKVConstant.registerCode)
            putMMKV(cust?.idCard ?: "", MMKVConstant.idCard)
            putMMKV(cust?.realName?: "", MMKVConstant.realname)
            // Published only after the cache writes, so an observer reading MMKV sees the new
            // values; this can still be null if post returns null.
            userInfo.value=cust
        }, error = {
            userInfo.value=null
        })
    }

    /**
     * app版本升级
     */
    fun appVersion(position:Int) {
        val par = CommonArrayMap()
        par.put("type",1)
        par.put("position",position)
        par.put("versionName", DevicesUtil.getVersionName())
        launch({
            val api = request()
            val apiResponse = api.appVersion(par.map)
            val body = post(apiResponse,true)
            verison.value=body
        }, error = {
            verison.value=null
        })
    }

    /**
     *获取uuid
     */
    fun getUUid():String?{
        // Creates the id once and stores it, so later calls return the same value until the stored
        // entry is removed or emptied.
        var uuid= MMKVUtil.decodeString(MMKVConstant.uuid)
        if(uuid==null||uuid.isEmpty()){
            uuid= UUID.randomUUID().toString()
            putMMKV(uuid,MMKVConstant.uuid)
        }
        return uuid
    }

    /**
     * app存本地一键清理上传参数
     */
    fun appClearCache(){
        val par = CommonArrayMap()
        par.put("version", DevicesUtil.getVersionName())
        // Passed as read, even if no user id has been stored.
        par.put("userId", MMKVUtil.decodeString(MMKVConstant.userId))
        par.put("uuid", getUUid())
        par.put("mobileName", Build.BRAND)
        par.put("systemVersion", Build.VERSION.RELEASE)
        launch({
            val api = request()
            val apiResponse = api.appClearCacheSetInfo(par.map)
            // The error handler is empty, so on failure appCacheModel keeps whatever value it held
            // before.
            val body = post(apiResponse)
            appCacheModel.value=body
        }, error = {
        } )
    }

    /**
     * 一键清理状态更新：状态置为0
     */
    fun appClearCacheUpdateStatus(){
        val par = CommonArrayMap()
        // The status is sent as the string "0", not as a number.
        par.put("status","0")
        par.put("uuid", getUUid())
        launch({
            val api = request()
            val apiResponse = api.appClearCacheUpdateStatus(par.map)
            val body = post(apiResponse)
            // The result is only logged; no LiveData is updated.
            Log.d("dddddd", "appClearCacheUpdateStatus: $body")
        }, error = { Log.d("dddddd", "appClearCacheUpdateStatus: ") } )
    }

    /**
     * 并发请求初始化数据与启动广告，合并为LaunchAds
     */
    fun initAll(){
        launch({
            val par = CommonArrayMap()
            par.put("source", DevicesUtil.getAppMetaData("UMENG_CHANNEL"))
            par.put("code", DevicesUtil.getVersionCode())
            // Both async blocks are started before either is awaited, so the two requests run at
            // the same time rather than one after the other.
            val initAllData=async {
                val api = request()
                post(api.initAll(par.map),true)
            }
            val launchData=async {
                val api = request()
                post(api.getLaunchData(par.map),false)
            }
            val initAllBody = initAllData.await()
            val launchDataBody = launchData.await()
            // The object starts with id 0 and an empty banner URL and scheme. For example, an
            // empty or null launch list keeps those defaults, and a list of three entries copies
            // only the first one.
            val adData=LaunchAds(initAllBody,0,"","")
            if(launchDataBody!=null&&launchDataBody.size>0){
                launchDataBody[0].let {
                    adData.id=it.id
                    adData.bannerUrl=it.bannerUrl
                    adData.scheme=it.scheme
                }
            }
            initAll.value=adData

        }, error = {
            initAll.value=null
        })
    }

    /**
     * 弹窗信息
     */
    fun popup(type:Int){
        val par = CommonArrayMap()
        // The caller's type is sent unchanged; popInfo receives the list returned for it.
        par.put("type",type)
        launch({
            val api = request()
            val apiResponse = api.popup(par.map)
            val body=post(apiResponse,true)
            popInfo.value=body
        }, error = {
            popInfo.value=null
        })
    }

}

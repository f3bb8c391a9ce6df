/*
 * Requests fine location and storage permissions, then takes one AMap location fix and reports its
 * province and city to the LocationCall given to the constructor. amapLocation is the entry point,
 * and initLocation runs only when every requested permission is granted. The client is set up for
 * continuous updates, but it is stopped and destroyed in its first callback, so at most one result
 * reaches cityCall.
 */
package com.cl.idaike.util

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.cl.library.permission.PermissionNeverAskFragment
import com.cl.library.utils.LogUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class AmapManage(val call: LocationCall) {
    interface LocationCall {
        fun cityCall(province: String?, cityName: String?)
    }

    fun initLocation(ctx: Activity) {
        // The application context keeps the client from holding a reference to the activity.
        val locationClient = AMapLocationClient(ctx.applicationContext)
        val option: AMapLocationClientOption = getDefaultOption()
        locationClient.setLocationOption(option)
        locationClient.setLocationListener {
            LogUtil.i("fsfasfsadfas", "$it")
            // A null or empty city skips the callback, and the client is still torn down, so the
            // caller gets no result.
            if (!TextUtils.isEmpty(it?.city)) {
                call.cityCall(it?.province, it?.city)
            }
            // Stopping in the first callback turns the continuous mode into a single fix.
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        locationClient.startLocation()
    }

    fun amapLocation(ctx: FragmentActivity) {
        XXPermissions.with(ctx)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // never is true once the user has refused with no further prompts, so a dialog
                    // asks them to enable the permissions by hand. Otherwise the request is
                    // repeated until it is granted or permanently refused.
                    if (never) {
                        PermissionNeverAskFragment.getInstance(
                            "为了方便您使用蓝经纪，请手动开启SD卡读写和定位权限"
                        )
                            .show(ctx.supportFragmentManager, "permissionDF")
                    } else {
                        amapLocation(ctx)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant leaves all false, and nothing else happens.
                    if (all) {
                        initLocation(ctx)
                    }
                }
            })
    }

    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;//设置定位模式为高精度模式
        //Hight_Accuracy：高精度模式，GPS、网络定位都会进行
        mOption.isGpsFirst = false;//设置是否gps优先，只在高精度模式下有效

        // 30000 ms is a 30-second network timeout.
        mOption.httpTimeOut = 30000;//设置网络请求超时时间

        // The 2000 ms interval matters only in continuous mode, which initLocation ends after the
        // first result.
        mOption.interval = 2000;//设置定位间隔
        mOption.isNeedAddress = true;//设置是否返回逆地理地址信息
        mOption.isOnceLocation = false;//设置是否单次定位
        mOption.isOnceLocationLatest = false;//设置是否等待wifi刷新
        // setLocationProtocol is static, so it affects every location client in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议

        mOption.isSensorEnable = false;//设置是否使用传感器
        mOption.isWifiScan = true; //设置是否开启wifi扫描

        mOption.isLocationCacheEnable = true; //设置是否使用缓存定位
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;//设置逆地理信息的语言
        return mOption
    }
}

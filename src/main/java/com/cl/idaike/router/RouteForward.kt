/*
 * Turns a URL into an Android navigation and prepares URLs for web pages. schemeForward may add an
 * appshare parameter, then checks login: when the target needs login and PreferenceWarp.login is
 * false, it sends the user to the login route first. Otherwise it wraps http URLs in the webview
 * route and opens other URLs directly as VIEW intents. urlChange and getQueryParams are
 * independent helpers for URL parameters.
 */
package com.cl.idaike.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil

import java.net.URLDecoder
import java.net.URLEncoder

object RouteForward {

    const val webview = "idaiapp://common/webview"

    const val setting = "idaiapp://mine/setting"

    const val login = "idaiapp://setting/login"

    const val mingxi = "https://www.app-service.example/v2/Wap/IdaiCenter/wageDetail"

    //余额提现
    const val tixian = "https://www.app-service.example/v2/Wap/IdaiCenter/withdraw"

    //升级说明
    const val upgradeExplain = "https://www.app-service.example/v2/Wap/IdaiCenter/upgradeExplain"

    //消息
    const val message = "https://www.app-service.example/v2/Wap/IdaiCenter/inform"

    //消息详情
    const val informDetail = "https://www.app-service.example/v2/Wap/Find/informDetail"

    //订单
    const val dingdan = "https://www.app-service.example/v2/Wap/Order/appIndex"

    //搜索
    const val search = "https://www.app-service.example/v2/Wap/Spread/search"

    const val cardshow = "idaiapp://find/cardshow"

    /**
     * Marker substring: any URL containing it is treated as needing login, the same as passing
     * needLogin = true.
     */
    const val APPNEEDLOGIN = "appNeedLogin"

    /**
     * 跳转到下一级
     */
    fun schemeForward(context: Context?, url: String?, needLogin: Boolean = false, share:String? = "0"):Boolean {
        var urls = url

        if (!share.equals("0") && url != null) {
            if (!url.contains("appshare=")) {
                if (url.contains("?"))
                    urls = url + "&appshare=$share"
                else
                    urls = url + "?appshare=$share"
            }
        }

        if ((url != null && url.contains(APPNEEDLOGIN))|| needLogin) {
            if (!PreferenceWarp.login){
                // The target, with appshare if it was added, is URL-encoded into the login route's
                // scheme parameter, and returning here skips the forward below.
                var uri = Uri.parse("$login?scheme=" + URLEncoder.encode(urls, "utf-8"))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
                return true
            }
        }
        try {
            // Only this branch returns false; the login redirect, the non-http branch and a caught
            // exception all return true.
            if ((url != null && url.startsWith("http") )) {//网页
                var scheme = Uri.parse("$webview?url=" + URLEncoder.encode(urls, "utf-8"))
                val intent = Intent(Intent.ACTION_VIEW, scheme)
                context?.startActivity(intent)
                return false
            }
            else
            {
                var scheme = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, scheme)
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
        }
        return true
    }


    //js url参数替换
    fun urlChange(sourceUrl:String):String{

        if (TextUtils.isEmpty(sourceUrl)){
            return ""
        }
        var url = URLDecoder.decode(sourceUrl,"utf-8")

        var c = "?"


        if (url.contains(c)){
            c = "&"
        }
        if (!url.contains("userId")){
            url +=c + "userId=" + PreferenceWarp.userId
            if (!url.contains("source=1")) {
                url += "&source=1"
            }
        }
        else
        {
            if (!url.contains("source=1")) {
                url += "${c}source=1"
            }

        }

        LogUtil.i("qwebviewlogss","changeAfter==> $url ")

        return url
    }



    /**
     * The extra takes precedence, and the data URI's query parameter is read only when the extra
     * is null or empty.
     */
    fun getQueryParams(intent: Intent?, key: String): String? {
        var scheme: String? = null
        if (intent != null)
            scheme = intent.getStringExtra(key)
        if (TextUtils.isEmpty(scheme) && intent != null) {
            val data = intent.data
            if (data != null) {
                scheme = data.getQueryParameter(key)
            }
        }
        return scheme
    }
}

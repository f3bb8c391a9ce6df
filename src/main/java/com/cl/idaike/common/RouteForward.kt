/*
 * Routes in-app link strings to their targets. schemeForward chooses the path: miniApp links
 * launch a WeChat mini program; links that need login while the user is logged out go to the login
 * screen with the original link encoded; http links open in the web view; anything else is sent as
 * an ACTION_VIEW intent. intentForward starts an activity only when one resolves. urlChange adds
 * the stored userId and source marker to urls. getQueryParams reads a value from extras or from
 * the intent's URI.
 */
package com.cl.idaike.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.text.TextUtils
import com.cj.util.app.GlobalApplication
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder
import java.net.URLEncoder

object RouteForward {
     const val login = "bluewhale://setting/login"
     const val webview = "bluewhale://common/webView"
     const val scan = "bluewhale://setting/scan"
     const val APPNEEDLOGIN = "needLogin"


    /**
     * Decodes first so that a percent-encoded '?' is detected. For example, 'a.com/p' becomes
     * 'a.com/p?userId=<id>&source=1', while 'a.com/p?userId=7' gets only '&source=1'.
     */
    fun urlChange(sourceUrl: String): String {
        if (TextUtils.isEmpty(sourceUrl)) return ""
        var url = URLDecoder.decode(sourceUrl, "utf-8")
        val noQuery = !url.contains("?")
        val separator = if (noQuery) "?" else "&"
        if (!url.contains("userId")) {
            url =
                url + separator + "userId=" + MMKVUtil.decodeString(MMKVConstant.userId)
            if (!url.contains("source=1")) {
                url += "&source=1"
            }
        } else if (!url.contains("source=1")) {
            url += separator + "source=1"
        }
        return url
    }

    fun schemeForward(context: Context?, url: String?, login: Boolean = false, share: String? = "0"): Boolean {
        var scheme=url
        // Mini program links return true without a login check, using the userName and path query
        // values, which are empty when absent.
        if ((url?.startsWith("bluewhale://common/miniApp") == true)) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(url)
            gotoMinProg(sanitizer.getValue("userName") ?: "", sanitizer.getValue("path") ?: "")
            return true
        }
        // The share parameter is only carried into the login and web view targets
        if (share != "0" && scheme != null && !(scheme?.contains("appshare=") == true)) {
            if ((scheme?.contains("?") == true)) {
                scheme = scheme!!.plus("&appshare=")!!.plus(share)
            } else {
                scheme = scheme!!.plus("?appshare=")!!.plus(share)
            }
        }

        // Login is required when the url contains needLogin anywhere, or when the caller asks for
        // it, and the stored login flag is false. The scheme, including any appshare, is then
        // encoded as the login screen's scheme parameter.
        if ((url?.contains(APPNEEDLOGIN) == true || login) && !(MMKVUtil.decodeBoolean(
                MMKVConstant.login
            ))
        ) {
          val ecscheme = URLEncoder.encode(scheme, "utf-8")
            return intentForward(context!!, "${RouteForward.login}?scheme=$ecscheme")
        }
        return try {
            if (url?.startsWith("http") == true) {
                val ecscheme = URLEncoder.encode(scheme, "utf-8")
                intentForward(context!!, "$webview?url=$ecscheme")
            } else intentForward(context!!, url)
        } catch (e: Exception) {
            true
        }
    }

    fun intentForward(context: Context, url: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    fun getQueryParams(intent: Intent?, key: String): String? {
        var value = intent?.getStringExtra(key)
        // Extras take precedence, and the URI query is read only when the extra is null or empty.
        if (TextUtils.isEmpty(value) && intent != null) {
            val uri = intent.data
            if (uri != null) {
                value = uri.getQueryParameter(key)
            }
        }
        return value
    }

    internal fun gotoMinProg(
        name: String,
        path: String
    ) { // 拉起微信小程序的方法
        val iwxapi = WXAPIFactory.createWXAPI(
            GlobalApplication.getContext(),
            "YOUR_WX_APP_ID"
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = name // 填小程序原始id
        req.path =
            path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req)
    }

}

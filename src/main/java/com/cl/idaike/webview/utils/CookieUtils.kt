/*
 * Writes the login cookies into the smtt CookieManager for a page's url, or clears every cookie.
 * cookieMap is rebuilt from MMKV on each read, so it reflects the current login.
 */
package com.cl.idaike.webview.utils

import android.text.TextUtils
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.tencent.smtt.sdk.CookieManager

/**
 * webview登录cookie
 */
object CookieUtils {

    /**
     * 登录信息，写入cookie，也通过mobileSendCookie发给h5。未登录时值为空串，写入后覆盖旧的登录cookie
     */
    val cookieMap: Map<String, String>
        get() = mapOf(
            "token" to MMKVUtil.decodeString(MMKVConstant.token),
            "userId" to MMKVUtil.decodeString(MMKVConstant.userId)
        )

    /**
     * 把登录cookie写到url所在域名下
     */
    fun syncCookie(url: String?) {
        // A null or empty url returns before the cookie store is touched.
        if (TextUtils.isEmpty(url)) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Each pair is set as a bare key=value with no domain or path, so it attaches to the url's
        // own host.
        cookieMap.forEach { (key, value) ->
            cookieManager.setCookie(url, "$key=$value")
        }
        // flush persists the cookies now instead of waiting for a later sync.
        cookieManager.flush()
    }

    fun removeAllCookie() {
        val cookieManager = CookieManager.getInstance()
        // This removes every cookie in the store, not only the login pair.
        cookieManager.removeAllCookie()
        cookieManager.flush()
    }
}

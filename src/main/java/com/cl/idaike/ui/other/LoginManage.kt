/*
 * Completes a login: broadcasts and stores the logged-in flag, then opens the main screen, routes
 * to a decoded scheme, or neither, and finishes the activity.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.cl.idaike.common.RouteForward
import com.cl.idaike.ui.MainActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import java.net.URLDecoder

/**
 *  一些关于登录的处理
 *  登入成功后要发送 liveBus，并记录登录状态
 */
object LoginManage {
    fun finishActivity(ctx: Activity, scheme: String) {
        LiveEventBus.get<Boolean>("login").post(true)
        true.putMMKV(MMKVConstant.login)
        //如果来源为空则返回首页
        if (TextUtils.isEmpty(scheme)) {
            ctx.startActivity(Intent(ctx, MainActivity::class.java))
        } else {
            // The webviewRefresh value skips navigation, so the activity only finishes.
            if ("webviewRefresh" != scheme) {
                // The scheme is URL-decoded before routing; for example, a%2Fb becomes a/b.
                val target = URLDecoder.decode(scheme, "utf-8")
                RouteForward.schemeForward(ctx, target)
            }
        }
        ctx.finish()
    }
}

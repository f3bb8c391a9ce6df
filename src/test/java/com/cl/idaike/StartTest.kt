package com.cl.idaike

import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.other.SplashActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun agreeingToPrivacyLeadsToMainScreen() {
        val splash = start(SplashActivity::class.java).get()
        waitUntil { dialogView(splash, "protocalDF") != null }
        dialogView(splash, "protocalDF")!!.findViewById<android.view.View>(R.id.tv_agree).performClick()
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.protocal))
        assertTrue(splash.isFinishing)
        val main = next(splash, MainActivity::class.java)
        waitUntil { texts(main.window.decorView).isNotEmpty() }
    }
}

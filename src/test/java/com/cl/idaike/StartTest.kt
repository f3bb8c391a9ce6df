/*
 * Covers how the app starts and the main screen's behaviour: the privacy dialog, the no-network
 * dialog, the launch image's countdown and tap, the tab count, deep-link tab switching, an expired
 * login, exiting with back and clearing caches. Before each test the login is dropped and the
 * privacy flag reset, so every test starts as a new user who has not agreed. mainScreen follows
 * the real path from splash to agreement to main screen, building MainActivity from the intent the
 * splash recorded. Later screens are checked through the intents recorded on the activity's or
 * application's shadow.
 */
package com.cl.idaike

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.business.BusinessFragment
import com.cl.idaike.ui.home.HomeFragment
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.ui.other.SplashActivity
import com.cl.idaike.webview.QWebviewActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

class StartTest : AppTest() {
    @Before
    fun newUser() {
        // The application is created before the stored values below are changed.
        RuntimeEnvironment.getApplication()
        MMKVConstant.loginOut()
        // With no stored agreement, the splash shows the privacy dialog.
        putMMKV(false, MMKVConstant.protocal)
    }

    @Test
    fun agreeingToPrivacyLeadsToMainScreen() {
        val splash = start(SplashActivity::class.java).get()
        waitUntil { dialogView(splash, "protocalDF") != null }
        dialogView(splash, "protocalDF")!!.findViewById<View>(R.id.tv_agree).performClick()
        // The agreement is stored at the moment of the click.
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.protocal))
        assertTrue(splash.isFinishing)
        val main = next(splash, MainActivity::class.java)
        waitUntil { texts(main.window.decorView).isNotEmpty() }
        // The stored agreement survives a restart: the splash started again no longer asks.
        val again = start(SplashActivity::class.java).get()
        // "4 S" on the countdown shows the splash went straight to the launch image.
        waitUntil { again.findViewById<TextView>(R.id.tv_countdown).text.toString() == "4 S" }
        assertNull(again.supportFragmentManager.findFragmentByTag("protocalDF"))
    }

    @Test
    fun offlineShowsNoNetworkDialogWhoseButtonClosesSplash() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = start(SplashActivity::class.java).get()
        waitUntil { dialogView(splash, "noNetWorkDF") != null }
        // Offline, the no-network dialog is shown in place of the privacy dialog.
        assertNull(dialogView(splash, "protocalDF"))
        dialogView(splash, "noNetWorkDF")!!.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun checkOneGivesFourTabsElseOne() {
        val four = mainScreen().get()
        assertEquals(4, visibleTabs(four))
        assertTrue(shown(four) is HomeFragment)
        // mainScreen expects the privacy dialog again, and the first run stored the agreement, so
        // it is reset.
        putMMKV(false, MMKVConstant.protocal)
        // With the server's check set to 0, the main screen shows one tab and opens on
        // BusinessFragment.
        server.state().check = 0
        val one = mainScreen().get()
        assertEquals(1, visibleTabs(one))
        assertTrue(shown(one) is BusinessFragment)
    }

    @Test
    fun launchImageCountsDownFourSecondsToMainScreen() {
        putMMKV(true, MMKVConstant.protocal)
        val splash = start(SplashActivity::class.java).get()
        val countdown = splash.findViewById<TextView>(R.id.tv_countdown)
        waitUntil { countdown.text.toString() == "4 S" }
        // At "4 S" the countdown label is still not visible.
        assertNotEquals(View.VISIBLE, countdown.visibility)
        // After 1100 ms the label reads "3 S".
        idleFor(1100)
        assertEquals(listOf("3 S"), texts(countdown))
        // After 3400 ms in total nothing has been started yet.
        idleFor(2300)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // At 4500 ms in total the four seconds have passed: the splash finishes and starts the
        // main screen.
        idleFor(1100)
        assertTrue(splash.isFinishing)
        next(splash, MainActivity::class.java)
    }

    @Test
    fun launchImageCountdownTapSkipsToMainScreen() {
        putMMKV(true, MMKVConstant.protocal)
        val splash = start(SplashActivity::class.java).get()
        val countdown = splash.findViewById<TextView>(R.id.tv_countdown)
        waitUntil { countdown.text.toString() == "4 S" }
        countdown.performClick()
        assertTrue(splash.isFinishing)
        next(splash, MainActivity::class.java)
        // Idles longer than the countdown, so the timer would start the main screen a second time
        // if the tap had not stopped it.
        idleFor(4000)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence drains the application's recorded starts until null; none of them may
        // be a second MainActivity.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun launchImageTapFollowsItsScheme() {
        putMMKV(true, MMKVConstant.protocal)
        val splash = start(SplashActivity::class.java).get()
        waitUntil { splash.findViewById<TextView>(R.id.tv_countdown).text.toString() == "4 S" }
        splash.findViewById<View>(R.id.iv_ad).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Reversed to oldest-first order: the main screen is first, then the web page from the
        // ad's scheme.
        val started = generateSequence { app.nextStartedActivity }.toList().reversed()
        assertEquals(MainActivity::class.java.name, started[0].component?.className)
        val web = started[1]
        assertEquals(QWebviewActivity::class.java.name, web.resolveActivity(splash.packageManager).className)
        // The web page loads the server's activity page, passed in the "url" query parameter.
        assertEquals(server.state().base + "page/activity/1", Uri.parse(web.dataString).getQueryParameter("url"))
    }

    @Test
    fun linkWithIndexSwitchesTab() {
        val main = mainScreen()
        // Delivered to the running activity as a new intent; index=2 selects the third tab.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bluewhale://common/main?index=2")))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown(main.get()) is BusinessFragment)
        assertTrue(main.get().binding.navView.arr[2].isActivated)
        assertFalse(main.get().binding.navView.arr[0].isActivated)
    }

    @Test
    fun reloginAnswerLeadsToLogin() {
        // A login the server no longer knows: its requests answer 20001.
        logIn(token = "expired-token")
        val main = mainScreen().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var login: Intent? = null
        waitUntil {
            // nextStartedActivity removes what it returns, so a login intent found on an earlier
            // poll is kept instead of being lost.
            login = generateSequence { app.nextStartedActivity }.firstOrNull { it.dataString == "bluewhale://setting/login" } ?: login
            login != null
        }
        assertEquals(LoginActivity::class.java.name, login!!.resolveActivity(main.packageManager).className)
        assertTrue(ShadowToast.showedToast("登录状态失效，请重新登录"))
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.login))
        assertEquals("", MMKVUtil.decodeString(MMKVConstant.token))
    }

    @Test
    fun secondBackWithinIntervalFinishes() {
        val main = mainScreen().get()
        // The first back press only shows the exit hint.
        back(main)
        assertFalse(main.isFinishing)
        assertTrue(ShadowToast.showedToast("再按一次退出程序"))
        // A second press right after, within the interval, finishes the activity.
        back(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun sixTapsOnFirstTabClearCaches() {
        val main = mainScreen().get()
        val cached = File(main.cacheDir, "old").apply { writeText("x") }
        val tab = main.binding.navView.arr[0]
        // Five taps on the first tab leave the cache alone.
        repeat(5) { tab.performClick() }
        assertTrue(cached.exists())
        // The sixth tap clears it.
        tab.performClick()
        assertFalse(cached.exists())
        assertTrue(ShadowToast.showedToast("缓存清除成功"))
    }

    @Test
    fun serverCacheClearFlagClearsCachesAndReportsBack() {
        putMMKV("t-start-uuid", MMKVConstant.uuid)
        // The server flags this device's uuid for a cache clear.
        server.state().cacheStatus["t-start-uuid"] = 1
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "old").apply { writeText("x") }
        mainScreen()
        // The main screen clears the cache and then reports back, which resets the flag to 0.
        waitUntil { !cached.exists() && server.state().cacheStatus["t-start-uuid"] == 0 }
    }

    /** Launcher → privacy dialog agreed → the main screen, as a new user reaches it. */
    private fun mainScreen(): ActivityController<MainActivity> {
        val splash = start(SplashActivity::class.java).get()
        waitUntil { dialogView(splash, "protocalDF") != null }
        dialogView(splash, "protocalDF")!!.findViewById<View>(R.id.tv_agree).performClick()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Runs posted startup work before the controller is handed back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main
    }

    private fun visibleTabs(main: MainActivity): Int {
        val b = main.binding.navView
        // Counts the four tab views whose visibility is VISIBLE.
        return listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4).count { b.findViewById<View>(it).visibility == View.VISIBLE }
    }

    private fun shown(main: MainActivity): Fragment? =
        main.mainPresent.fragments.filterNotNull().singleOrNull { it.isAdded && !it.isHidden }

    private fun back(main: MainActivity) {
        // A DOWN followed by an UP, as one real key press.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }
}

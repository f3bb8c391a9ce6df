/*
 * Robolectric tests for login by image code and SMS code, login reached through a scheme,
 * rejection of wrong codes, the new-user login-info form, and binding a phone to a WeChat account.
 * Setup logs out, replaces RxJava's computation scheduler with a `TestScheduler` so the SMS
 * countdown moves only when the test advances it, and records every value posted on the "login"
 * bus channel. `sendSms` and `smsLogin` fill the form with codes read from the server state.
 * `assertLoggedIn` compares MMKV's token and userId with the server's sessions and checks the last
 * recorded login event. `tearDown` removes the observer and the scheduler handler, since both are
 * registered process-wide.
 */
package com.cl.idaike

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cl.idaike.common.RouteForward
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.home.HomeFragment
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.ui.other.LoginBindPhoneActivity
import com.cl.idaike.ui.other.LoginInfoActivity
import com.cl.idaike.ui.other.SettingActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Login (bluewhale://setting/login), binding a phone to a WeChat account, and the login-info form. */
class LoginTest : AppTest() {
    /**
     * Time on this scheduler moves only through `advanceTimeBy` or `triggerActions`.
     */
    private val clock = TestScheduler()
    /**
     * Each value posted on "login" is appended in order. Tests check only the last one.
     */
    private val loginEvents = mutableListOf<Boolean>()
    private val recorder = Observer<Boolean> { loginEvents += it }

    @Before
    fun setUp() {
        clearBus()
        MMKVConstant.loginOut()
        putMMKV(1, MMKVConstant.check)
        putMMKV(true, MMKVConstant.workStationShowGuide)
        // The SMS countdown runs on the computation scheduler: drive it by a test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // `observeForever` has no lifecycle to end it, which is why `tearDown` removes the
        // observer.
        LiveEventBus.get("login", Boolean::class.java).observeForever(recorder)
    }

    @After
    fun tearDown() {
        LiveEventBus.get("login", Boolean::class.java).removeObserver(recorder)
        // Passing null restores RxJava's default computation scheduler for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        MMKVConstant.loginOut()
    }

    @Test
    fun profileTabAsksForLoginThenImageCodeSmsAndAgreementLogIn() {
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.tab_4).performClick()
        val login = next(main, LoginActivity::class.java)
        // The tab bar stays on the home tab meanwhile.
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_1") is HomeFragment)
        assertFalse(main.supportFragmentManager.findFragmentByTag("fragment_1")!!.isHidden)
        // Index 3 is the fourth tab; it must not turn active while login is pending.
        assertFalse(main.binding.navView.arr[3].isActivated)
        // The image code comes from the server, under the key the screen made.
        waitUntil { synchronized(server.state()) { server.state().captchas.containsKey(login.uuid) } }
        sendSms(login, login.uuid, "13800000001")
        // The countdown runs down from 60 s; after 58 s the button is back.
        clock.advanceTimeBy(57, TimeUnit.SECONDS); idle()
        // At 57 s the label reads 60 - 57 = "3 s", and the button stays disabled.
        assertEquals("3 s", login.binding.tvSmsVerify.text.toString())
        assertFalse(login.binding.tvSmsVerify.isEnabled)
        // Editing the image code meanwhile offers no second SMS.
        login.binding.etVerify.setText(login.binding.etVerify.text.toString())
        assertFalse(login.binding.tvSmsVerify.isEnabled)
        clock.advanceTimeBy(1, TimeUnit.SECONDS); idle()
        assertEquals("获取验证码", login.binding.tvSmsVerify.text.toString())
        assertTrue(login.binding.tvSmsVerify.isEnabled)
        // Not without the agreement.
        login.binding.etSmsVerify.setText(server.state().lastSmsCode("13800000001"))
        login.binding.tvLogin.performClick()
        // The codes are correct here. Only the unchecked agreement stops the login.
        assertTrue(ShadowToast.showedToast("请勾选用户使用协议"))
        login.binding.llXieyi.performClick()
        login.binding.tvLogin.performClick()
        waitUntil { login.isFinishing }
        assertLoggedIn("10001")
        assertEquals(MainActivity::class.java.name, startedName())
    }

    @Test
    fun loginByItsSchemeOpensTheScheme() {
        val main = start(MainActivity::class.java).get()
        // With `login` set to true, the route goes to login first. After login the requested
        // setting screen opens.
        RouteForward.schemeForward(main, "bluewhale://common/setting", login = true)
        val login = follow(LoginActivity::class.java)
        smsLogin(login, "13800000001")
        waitUntil { login.isFinishing }
        assertLoggedIn("10001")
        assertEquals(SettingActivity::class.java.name, startedName())
    }

    @Test
    fun wrongCodesAreRefusedWithTheServerMessage() {
        val login = byScheme()
        // A wrong image code: no SMS, and a new image (key) to type from.
        val firstKey = login.uuid
        val right = synchronized(server.state()) { server.state().captcha(firstKey) }
        login.binding.etPhone.setText("13800000001")
        // The wrong code is picked to differ from the right one: "1111" when the right one is
        // "0000", else "0000".
        login.binding.etVerify.setText(if (right == "0000") "1111" else "0000")
        login.binding.tvSmsVerify.performClick()
        waitUntil { ShadowToast.showedToast("图形验证码错误") }
        assertNull(server.state().lastSmsCode("13800000001"))
        // A refused image code makes the screen request a new image under a new key.
        assertTrue(login.uuid != firstKey)
        // A wrong SMS code: not logged in.
        sendSms(login, login.uuid, "13800000001")
        val code = server.state().lastSmsCode("13800000001")
        // The same trick with six digits picks an SMS code that is certainly wrong.
        login.binding.etSmsVerify.setText(if (code == "000000") "111111" else "000000")
        login.binding.llXieyi.performClick()
        login.binding.tvLogin.performClick()
        waitUntil { ShadowToast.showedToast("短信验证码错误或已过期") }
        assertFalse(login.isFinishing)
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.login))
    }

    @Test
    fun newUserCompletesTheLoginInfoForm() {
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.tab_4).performClick()
        val login = next(main, LoginActivity::class.java)
        smsLogin(login, "13900000009")
        waitUntil { login.isFinishing }
        val info = next(login, LoginInfoActivity::class.java)
        val b = info.binding
        // A new user without a referrer is asked for an invite code.
        waitUntil { b.rlRecommand.visibility == View.VISIBLE }
        b.etName.setText("赵六"); b.etWeixin.setText("zl_wx"); b.etYear.setText("3")
        // The located city fills the region; the city picker may change it.
        info.cityCall("上海市", "上海市")
        assertEquals("上海市", b.tvCity.text.toString())
        b.rlCity.performClick()
        waitUntil { dialogView(info, "cityDf")?.findViewById<View>(R.id.lv_province) != null }
        // The province wheel is moved by one entry before the picker is confirmed.
        dragWheel(dialogView(info, "cityDf")!!.findViewById(R.id.lv_province), 1)
        pickIn(info, "cityDf")
        assertEquals("北京市", b.tvCity.text.toString())
        b.rlOccup.performClick()
        pickIn(info, "occuDf")
        // Without an invite code the submit button stays disabled while the recommend row is
        // shown.
        assertFalse(b.tvLogin.isEnabled)
        b.etYaoqingma.setText("ZJJ001")
        assertTrue(b.tvLogin.isEnabled)
        b.tvLogin.performClick()
        waitUntil { info.isFinishing }
        val u = server.state().userBy("phone", "13900000009")
        assertEquals(u.get("userId").asString, MMKVUtil.decodeString(MMKVConstant.userId))
        assertEquals("赵六", u.get("name").asString)
        assertEquals("110100", u.get("region").asString)
        assertEquals(b.tvOccupy.text.toString(), u.get("userTypeDesc").asString)
        // The invite code ZJJ001 makes user 10001 the new user's parent.
        assertEquals(10001, u.get("parentId").asInt)
        assertEquals(true, loginEvents.lastOrNull())
    }

    @Test
    fun refusedInviteCodeLeavesTheFormUsable() {
        val login = byScheme()
        smsLogin(login, "13900000007")
        waitUntil { login.isFinishing }
        val info = next(login, LoginInfoActivity::class.java)
        val b = info.binding
        waitUntil { b.rlRecommand.visibility == View.VISIBLE }
        b.etName.setText("孙七"); b.etWeixin.setText("sq_wx"); b.etYear.setText("2")
        info.cityCall("上海市", "上海市")
        b.rlOccup.performClick()
        pickIn(info, "occuDf")
        b.etYaoqingma.setText("NOPE01")
        b.tvLogin.performClick()
        waitUntil { ShadowToast.showedToast("邀请码不存在") }
        // The refusal is shown only as a toast; the form's `tv_notice` view stays hidden.
        assertFalse(info.findViewById<View>(R.id.tv_notice).isShown)
        b.etYaoqingma.setText("ZJJ001")
        b.tvLogin.performClick()
        waitUntil { info.isFinishing }
    }

    @Test
    fun newUserMaySkipTheLoginInfoForm() {
        val login = byScheme()
        smsLogin(login, "13900000008")
        waitUntil { login.isFinishing }
        val info = next(login, LoginInfoActivity::class.java)
        // The login flag is already set while the form is open, so skipping it leaves the user
        // logged in.
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.login))
        info.binding.skipBtn.performClick()
        assertTrue(info.isFinishing)
        assertEquals(MainActivity::class.java.name, startedName())
    }

    @Test
    fun weChatLoginWithoutPhoneBindsOne() {
        val login = byScheme()
        login.binding.llXieyi.performClick()
        // The sign-in stand-in reports that the service is not available.
        login.binding.ivWechat.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("登录服务不可用") == true }
        // What onComplete hands to wxLogin for an account the server doesn't know yet.
        login.vm.wxLogin("""{"openId":"o1","unionid":"union-77","nickname":"微信昵称","headImgUrl":""}""")
        waitUntil { login.isFinishing }
        val bind = next(login, LoginBindPhoneActivity::class.java)
        waitUntil { synchronized(server.state()) { server.state().captchas.containsKey(bind.uuid) } }
        sendSms(bind, bind.uuid, "13800000003")
        bind.binding.etSmsVerify.setText(server.state().lastSmsCode("13800000003"))
        bind.binding.tvLogin.performClick()
        waitUntil { bind.isFinishing }
        assertLoggedIn("10003")
        // Binding stores the WeChat union id on the existing user who owns that phone.
        assertEquals("union-77", server.state().user(10003).get("unionId").asString)
        assertEquals(MainActivity::class.java.name, startedName())
    }

    @Test
    fun weChatBoundNewPhoneIsLoggedInBeforeTheLoginInfoForm() {
        // The bind screen is started directly with only the union id extra.
        val bind = start(LoginBindPhoneActivity::class.java, Intent().putExtra("unionId", "union-88")).get()
        waitUntil { synchronized(server.state()) { server.state().captchas.containsKey(bind.uuid) } }
        sendSms(bind, bind.uuid, "13900000006")
        bind.binding.etSmsVerify.setText(server.state().lastSmsCode("13900000006"))
        bind.binding.tvLogin.performClick()
        waitUntil { bind.isFinishing }
        next(bind, LoginInfoActivity::class.java)
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.login))
        // The token saved in MMKV maps, in the server's sessions, to the id of the user just
        // created for the new phone.
        assertEquals(server.state().userBy("phone", "13900000006").get("userId").asInt, server.state().sessions[MMKVUtil.decodeString(MMKVConstant.token)])
        assertEquals(true, loginEvents.lastOrNull())
    }

    /** The activity class of the intent started last (explicit, or resolved from its scheme), or null. */
    private fun startedName(): String? {
        // This uses the application's shadow, so it also sees starts made by activities that are
        // already finishing. Reading it consumes the intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return resolved(intent)
    }

    private fun <T : Activity> follow(cls: Class<T>): T {
        // `peekNextStartedActivity` leaves the intent queued. `startedName()` then consumes it,
        // and the activity is built from the peeked intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(cls.name, startedName())
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The login screen is opened the way a scheme link would open it: `ACTION_VIEW` with the
     * `RouteForward.login` URI.
     */
    private fun byScheme() = start(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(RouteForward.login))).get()

    /**
     * Runs the tasks queued on the main looper, which is needed after the test clock moves.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Types the phone and the server's image code, asks for the SMS code and waits for the countdown to start. */
    private fun sendSms(a: Activity, uuid: String, phone: String) {
        a.findViewById<EditText>(R.id.et_phone).setText(phone)
        a.findViewById<EditText>(R.id.et_verify).setText(synchronized(server.state()) { server.state().captcha(uuid) })
        val button = a.findViewById<TextView>(R.id.tv_sms_verify)
        assertTrue(button.isEnabled)
        button.performClick()
        // `triggerActions` runs the actions that are due at the current clock time without moving
        // it. The countdown's first label is "60 s".
        waitUntil { clock.triggerActions(); button.text.toString() == "60 s" }
        assertFalse(button.isEnabled)
        assertNotNull(server.state().lastSmsCode(phone))
    }

    private fun smsLogin(a: LoginActivity, phone: String) {
        sendSms(a, a.uuid, phone)
        a.binding.etSmsVerify.setText(server.state().lastSmsCode(phone))
        a.binding.llXieyi.performClick()
        a.binding.tvLogin.performClick()
    }

    /** Confirms a bottom picker (city or occupation) on its first entry once it is filled. */
    private fun pickIn(a: androidx.fragment.app.FragmentActivity, tag: String) {
        // The confirm button gets its listener only after the picker is filled, so the wait checks
        // for that listener.
        waitUntil { dialogView(a, tag)?.findViewById<View>(R.id.tv_sure)?.hasOnClickListeners() == true }
        dialogView(a, tag)!!.findViewById<View>(R.id.tv_sure).performClick()
        idle()
    }

    private fun assertLoggedIn(userId: String) {
        val token = MMKVUtil.decodeString(MMKVConstant.token)
        assertEquals(userId, MMKVUtil.decodeString(MMKVConstant.userId))
        // The server's sessions map each token to a numeric user id, so the id string is converted
        // before comparing.
        assertEquals(userId.toInt(), server.state().sessions[token])
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.login))
        assertEquals(true, loginEvents.lastOrNull())
    }
}

package com.cl.idaike

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import com.cl.idaike.common.RouteForward
import com.cl.idaike.share.ShareView
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.ui.other.SettingActivity
import com.cl.idaike.webview.AppImageShowActivity
import com.cl.idaike.webview.QWebviewActivity
import com.cl.idaike.webview.utils.ImageJSInterface
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.tencent.smtt.sdk.CookieManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.ByteArrayOutputStream
import java.io.File

/** The web view (bluewhale://common/webView) with its JS objects "app" and "image". */
class WebTest : AppTest() {
    /**
     * A getter, so each use asks the running server for its base URL.
     */
    private val page get() = server.baseUrl() + "page/act"

    @Before
    fun setUp() {
        // Observers left on the bus by earlier tests' screens would otherwise react to this test's
        // events.
        clearBus()
        // Tests that never call logIn rely on an empty user, as seen in the "userId=" URLs.
        MMKVConstant.loginOut()
        // opened() and routed() read the next started activity, so starts left over from earlier
        // tests must not come first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @After
    fun tearDown() {
        // Undoes the frozen scheduler set in openLoginThenPageReloadsWithTheLoginCookies;
        // otherwise timers in later tests would never fire.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun pageGetsUserSourceCookiesAgentAndRoutesOtherLinks() {
        logIn()
        val web = openWeb(page)
        // The screen appends the user id and source=1 to the page URL before loading it.
        assertEquals("$page?userId=10001&source=1", inner(web).lastLoadedUrl)
        val cookie = CookieManager.getInstance().getCookie(page)
        // The cookie is the assertion message, so a failure shows what was set.
        assertTrue(cookie, cookie.contains("token=seed-token-10001") && cookie.contains("userId=10001"))
        assertTrue(web.mX5WebView!!.settings.userAgentString.endsWith(";idai"))
        // Links on the page's host load in the page; the app's own links go through RouteForward.
        val client = inner(web).webViewClient
        // False means the page loads a link on its own host itself.
        assertFalse(client.shouldOverrideUrlLoading(web.mX5WebView!!.view as android.webkit.WebView, "$page/next"))
        // The app's own scheme is taken away from the page and routed to its screen.
        assertTrue(client.shouldOverrideUrlLoading(web.mX5WebView!!.view as android.webkit.WebView, "bluewhale://common/setting"))
        opened(SettingActivity::class.java)
        // Another host's page opens in the browser, away from the page's "app" object.
        assertTrue(client.shouldOverrideUrlLoading(web.mX5WebView!!.view as android.webkit.WebView, "https://other.example/x"))
        // The started intent carries the foreign URL as its data, for the system to resolve.
        assertEquals(Uri.parse("https://other.example/x"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
    }

    @Test
    fun titleBarShareAsksThePageAndOpensTheShareSheet() {
        val web = openWeb("$page?appshare=1")
        // Lets a second of main-looper time pass before the share button's visibility is checked.
        idleFor(1000)
        assertEquals(View.VISIBLE, web.iv_refresh.visibility)
        web.iv_refresh.performClick()
        // The button asks the page for its share data by calling appShareFun; the test answers
        // through the recorded callback.
        assertEquals("javascript:appShareFun()", inner(web).lastEvaluatedJavascript)
        // The page answers with its share data as a JSON string.
        inner(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(
            """{"title":"活动","desc":"说明","url":"$page","icon":""}"""))
        idleFor(10)
        val sheet = web.supportFragmentManager.findFragmentByTag("shareDf") as ShareView
        // Type 3 is a link share, as appObjectSharesLinksAndImages also shows.
        assertEquals(3, sheet.type)
        assertEquals(page, sheet.shareUrl)
        assertEquals("活动", sheet.shareTitle)
        // No WeChat here: sharing says so.
        idleFor(100)
        // With no WeChat installed in the test environment, sharing ends in the toast checked
        // below.
        sheet.binding.tvWechat.performClick()
        idleFor(100)
        assertTrue(ShadowToast.showedToast("检查到您手机没有安装微信，请安装后使用该功能"))
    }

    @Test
    fun appObjectGoesBackClosesAndAnswersUserVersionAndCookie() {
        logIn()
        val web = openWeb(page)
        val app = app(web)
        assertEquals("10001", app.getUserId_2())
        // The version values the test build reports to the page.
        assertEquals(105, app.getVersionCode())
        assertEquals("6.0.7", app.getVersionName())
        // The answer goes back asynchronously, as a mobileSendCookie call with the token and
        // userId as JSON.
        app.getMobileCookie()
        idleFor(10)
        assertEquals("javascript:mobileSendCookie('{\"token\":\"seed-token-10001\",\"userId\":\"10001\"}')",
            inner(web).lastEvaluatedJavascript)
        // Back steps through the page history first, then closes.
        inner(web).setCanGoBack(true)
        // Back with history: one goBack on the inner view, and the activity stays.
        app.backLastPage()
        assertEquals(1, inner(web).goBackInvocations)
        assertFalse(web.isFinishing)
        inner(web).setCanGoBack(false)
        // Back without history finishes the screen.
        app.backLastPage()
        assertTrue(web.isFinishing)
        // A new screen, because the first one is already finishing.
        val other = openWeb(page)
        app(other).finishPage()
        assertTrue(other.isFinishing)
    }

    @Test
    fun openLoginThenPageReloadsWithTheLoginCookies() {
        // The controller is kept so the web screen can be paused and resumed around the login, as
        // the host would do.
        val controller = Robolectric.buildActivity(QWebviewActivity::class.java, routed(web(page))).setup()
        val web = controller.get()
        // Logged out, so userId is empty.
        assertEquals("$page?userId=&source=1", inner(web).lastLoadedUrl)
        app(web).openLogin()
        val login = next(web, LoginActivity::class.java)
        controller.pause()
        server.state().captchaRequired = false
        // The SMS countdown would tick on for a minute: hold it on a clock that doesn't move.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        login.binding.etPhone.setText("13800000001")
        login.binding.etVerify.setText("x")
        login.binding.tvSmsVerify.performClick()
        // Waits until the server has recorded an SMS code for this phone, then types that code in.
        waitUntil { server.state().lastSmsCode("13800000001") != null }
        login.binding.etSmsVerify.setText(server.state().lastSmsCode("13800000001"))
        login.binding.llXieyi.performClick()
        login.binding.tvLogin.performClick()
        waitUntil { login.isFinishing }
        // The login only finishes and starts nothing, which returns control to the web screen.
        assertNull(shadowOf(login).nextStartedActivity)
        // The web screen reloads once the login succeeds.
        assertTrue(inner(web).reloadInvocations > 0)
        controller.resume()
        val cookie = CookieManager.getInstance().getCookie(page)
        // After resume, the cookie carries the token now stored in MMKV.
        assertTrue(cookie, cookie.contains("token=" + MMKVUtil.decodeString(MMKVConstant.token)) && cookie.contains("userId=10001"))
    }

    @Test
    fun shareSheetOutlivesARecreatedPage() {
        val c = start(QWebviewActivity::class.java, routed(web(page)))
        app(c.get()).shareWebUrl("活动", "说明", page, "", "0")
        idleFor(10)
        // recreate() destroys and rebuilds the activity; the share sheet must come back from the
        // fragment manager's saved state.
        c.recreate()
        idleFor(10)
        assertTrue(c.get().supportFragmentManager.findFragmentByTag("shareDf") is ShareView)
    }

    @Test
    fun appObjectSharesLinksAndImages() {
        val web = openWeb(page)
        val app = app(web)
        // A last argument of "0" opens the share sheet; "1" (further down) goes straight to
        // WeChat.
        app.shareWebUrl("活动", "说明", page, "", "0")
        idleFor(10)
        (web.supportFragmentManager.findFragmentByTag("shareDf") as ShareView).let {
            assertEquals(3, it.type); assertEquals(page, it.shareUrl); it.dismiss()
        }
        idleFor(10)
        val img = server.baseUrl() + "img/poster.png"
        app.shareImageUrl(img, "0")
        idleFor(10)
        (web.supportFragmentManager.findFragmentByTag("shareDf") as ShareView).let {
            // A plain image URL gives type 2 and keeps the URL.
            assertEquals(2, it.type); assertEquals(img, it.url); it.dismiss()
        }
        idleFor(10)
        val png = pngBase64()
        app.shareImageUrl("data:image/png;base64,$png", "0")
        idleFor(10)
        (web.supportFragmentManager.findFragmentByTag("shareDf") as ShareView).let {
            // A base64 data URL gives type 4, with the decoded bytes handed over unchanged.
            assertEquals(4, it.type); assertTrue(Base64.decode(png, Base64.DEFAULT).contentEquals(it.imageDate))
        }
        // Straight to WeChat: not installed here.
        app.shareWebUrl("活动", "说明", page, "", "1")
        idleFor(10)
        assertTrue(ShadowToast.showedToast("检查到您手机没有安装微信，请安装后使用该功能"))
    }

    @Test
    fun appObjectFollowsSchemes() {
        val web = openWeb(page)
        app(web).schemeLink("bluewhale://common/setting")
        opened(SettingActivity::class.java)
        app(web).webToScheme(page)
        val other = opened(QWebviewActivity::class.java)
        assertEquals("$page?userId=&source=1", inner(other).lastLoadedUrl)
    }

    @Test
    fun appPosterShareSavesBase64AndUrlImages() {
        logIn()
        val web = openWeb(page)
        val pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        app(web).appPosterShare("data:image/png;base64," + pngBase64())
        waitUntil { ShadowToast.showedToast("保存成功") }
        // single() requires exactly one file in Pictures, namely the one just saved.
        assertTrue(android.graphics.BitmapFactory.decodeFile(pictures.listFiles()!!.single().path) != null)
        // Clears the first toast, so the next wait can only pass on the second save.
        ShadowToast.reset()
        val img = server.baseUrl() + "img/poster.png"
        app(web).appPosterShare(img)
        waitUntil { ShadowToast.showedToast("保存成功") }
        // A URL image is saved under the MD5 of the URL followed by the user id, plus ".png".
        val saved = File(pictures, com.cj.util.MD5Utils.getMD5(img + "10001") + ".png")
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved.path) != null)
    }

    @Test
    fun appObjectOpensImagePreview() {
        val web = openWeb(page)
        val images = arrayOf(server.baseUrl() + "img/a.png", server.baseUrl() + "img/b.png")
        app(web).openImage(1, images)
        val preview = next(web, cc.shinichi.library.view.ImagePreviewActivity::class.java)
        // Index 1 of two images is shown as "2 / 2".
        assertTrue(texts(preview.window.decorView).contains("2 / 2"))
    }

    @Test
    fun orderPayFindsNoWalletAndWeChatsResultReachesThePage() {
        val web = openWeb(page)
        // payType 2 with an Alipay order string; with no wallet present the pay fails, and the
        // page gets no apppayCallBack.
        app(web).orderPay("{\"payType\":\"2\",\"orderNo\":\"A1\",\"aliPay\":\"app_id=1&biz_content=x&sign=y\"}")
        waitUntil(20000) { ShadowToast.showedToast("支付失败") }
        assertFalse(inner(web).lastEvaluatedJavascript.orEmpty().contains("apppayCallBack"))
        // payType 3 carries WeChat's pay fields; the unsupported-version toast appears at once.
        app(web).orderPay("{\"payType\":\"3\",\"orderNo\":\"W1\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\"," +
            "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}")
        idleFor(10)
        assertTrue(ShadowToast.showedToast("当前微信版本不支持支付，请升级"))
        assertFalse(inner(web).lastEvaluatedJavascript.orEmpty().contains("apppayCallBack"))
        // WeChat hands its pay result to WXPayEntryActivity, which passes it on to the page's listener.
        val result = android.os.Bundle().also {
            com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = -2 }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // Delivers the response through the SDK channel to WXPayEntryActivity, started from the
        // web screen's context.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(web, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = web.packageName; targetClassName = "${web.packageName}.wxapi.WXPayEntryActivity"
            bundle = result; content = "weixin://sendresp"; token = "com.tencent.mm.openapi.token"
        })
        val callback = next(web, com.cl.idaike.wxapi.WXPayEntryActivity::class.java)
        // errCode -2 leads to the cancelled toast, and the entry activity closes.
        assertTrue(ShadowToast.showedToast("支付已取消"))
        assertTrue(callback.isFinishing)
    }

    @Test
    fun imageObjectOpensViewerThatPagesAndSaves() {
        logIn()
        val web = openWeb(page)
        val images = (1..3).map { server.baseUrl() + "img/p$it.png" }
        (inner(web).getJavascriptInterface("image") as ImageJSInterface).openImage(1, images.toTypedArray())
        val viewer = next(web, AppImageShowActivity::class.java)
        // Opened at index 1, so the indicator reads 2/3; changing the pager's page updates it to
        // 3/3.
        assertEquals("2/3", viewer.binding.tvIndicator.text.toString())
        viewer.binding.mViewPager.currentItem = 2
        assertEquals("3/3", viewer.binding.tvIndicator.text.toString())
        viewer.binding.tvSaveImagePhoto.performClick()
        val pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        // The save names the file as appPosterShare does: MD5 of the URL plus the user id.
        val saved = File(pictures, com.cj.util.MD5Utils.getMD5(images[2] + "10001") + ".png")
        // Waits for both a non-empty file and the toast, since the download runs off the main
        // thread.
        waitUntil { saved.length() > 0 && ShadowToast.showedToast("保存成功") }
    }

    /** The activity the app started last, resolved as the system would. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        // resolved() handles both explicit intents and link intents.
        assertEquals(cls.name, resolved(intent))
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Encoding keeps the page's own query inside the url parameter.
     */
    private fun web(url: String) = "bluewhale://common/webView?url=" + Uri.encode(url)

    /** The intent the app starts for [scheme], as RouteForward resolves it. */
    private fun routed(scheme: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Fails here if RouteForward does not handle the scheme.
        assertTrue(RouteForward.schemeForward(app, scheme))
        return shadowOf(app).nextStartedActivity
    }

    private fun openWeb(url: String): QWebviewActivity = start(QWebviewActivity::class.java, routed(web(url))).get()

    /** The system WebView that the X5 view falls back to here, as Robolectric records it. */
    private fun inner(web: QWebviewActivity): ShadowWebView = shadowOf(web.mX5WebView!!.view as android.webkit.WebView)

    /** The page's "app" object. */
    private fun app(web: QWebviewActivity) = inner(web).getJavascriptInterface("app") as QWebviewActivity

    private fun pngBase64(): String {
        val out = ByteArrayOutputStream()
        // A blank 4×4 PNG, encoded with NO_WRAP so that no line breaks end up inside the data URL.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}

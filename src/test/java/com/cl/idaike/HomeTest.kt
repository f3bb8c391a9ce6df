/*
 * Robolectric tests for the home tab of the main screen when the MMKV check flag is 1.
 * `storeStart` resets MMKV to a logged-out user who has agreed to the privacy terms. `home()`
 * starts `MainActivity`, waits for the data of the "fragment_1" fragment and empties the queue of
 * started intents, so `opened()` afterwards reports only what a tap started. Tests shape the
 * served data before `home()` by editing `server.state().seed` through `drop`, `addArticles`,
 * `addProducts` or direct property changes. MMKV values written by the screen persist across
 * `home()` calls within a test, which is what the once-only and once-per-day popup tests depend
 * on.
 */
package com.cl.idaike

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.share.ShareView
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.home.HomeArticleFragment
import com.cl.idaike.ui.home.HomeCouponPopDF
import com.cl.idaike.ui.home.HomeFragment
import com.cl.idaike.ui.home.HomeIdcradActivity
import com.cl.idaike.ui.home.HomeVideoFragment
import com.cl.idaike.ui.other.LoginInfoActivity
import com.cl.idaike.ui.other.ScanActivity
import com.cl.library.libs.QRCodeUtil.QRCodeUtil
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.permission.PermissionNeverAskFragment
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hjq.permissions.PermissionRequestFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The home tab (check flag 1) of the running main screen against the server replacement. */
class HomeTest : AppTest() {
    /**
     * This is a getter, so the server base URL is read on every use.
     */
    private val page get() = server.baseUrl() + "page/"

    @Before
    fun storeStart() {
        // MMKV's values outlive a test in this run: start each one as a new user who agreed to the privacy terms.
        putMMKV(1, MMKVConstant.check)
        // `protocal` set to true starts the screen without the privacy-terms prompt. The empty
        // `token` and `userId` with `login` false make the user logged out.
        putMMKV(true, MMKVConstant.protocal)
        putMMKV(false, MMKVConstant.login)
        putMMKV("", MMKVConstant.token)
        putMMKV("", MMKVConstant.userId)
        // The popup keys and the official-account key are cleared, so their show-once and per-day
        // checks start from nothing in each test.
        putMMKV(0, MMKVConstant.homePop)
        putMMKV("", MMKVConstant.homePopDate)
        putMMKV("", MMKVConstant.gongzhonghao)
    }

    /** The main screen with the home tab's data loaded. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = start(MainActivity::class.java).get()
        val f = main.supportFragmentManager.findFragmentByTag("fragment_1") as HomeFragment
        // Both conditions must hold: the home data object is set and the section bound from it is
        // visible.
        waitUntil { f.homeMainData != null && f.binding.threeBg.visibility == View.VISIBLE }
        // Each call to `nextStartedActivity` removes one intent. The loop empties the queue so
        // later checks see only intents started by taps.
        while (shadowOf(main).nextStartedActivity != null) Unit // the location permission request
        return main to f
    }

    /** Taps the clickable view that holds this text, once it is laid out. */
    private fun tap(root: View, text: String) {
        // The view is looked up only after the text exists; `settle` is what waits for the layout.
        settle { findText(root, text) != null }
        var v: View = findText(root, text)!!
        // The text view itself usually has no listener. The loop climbs to the nearest ancestor
        // that has one, such as a list row's item view.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Taps the page a banner shows. */
    private fun tap(banner: Banner<*, *>) {
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The test waits until the page the banner currently shows has a view holder before
        // tapping it.
        settle { pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
    }

    /** The link the activity opened last: the page of a web view link, else the link itself. */
    private fun opened(a: Activity): String? {
        // Returns null when nothing was started. Otherwise it consumes that intent.
        val data = shadowOf(a).nextStartedActivity?.data ?: return null
        // Web-view links yield their `url` parameter. Any other link, such as a login redirect, is
        // returned whole.
        return if (data.toString().startsWith("bluewhale://common/webView")) data.getQueryParameter("url") else data.toString()
    }

    /**
     * The target is encoded with `Uri.encode`, so its ':' and '/' become escapes. For example,
     * `loginFirst("")` ends in "?scheme=".
     */
    private fun loginFirst(target: String) = "bluewhale://setting/login?scheme=" + Uri.encode(target)

    private inline fun <reified T : DialogFragment> dialog(f: HomeFragment): T? =
        f.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /** The popup of type 1 has come and its dialog, if any, is up. */
    private fun popup(f: HomeFragment): AppPopDF? {
        // Once the popup info is set, the screen has decided whether to show the popup. A null
        // result then means it was not shown.
        waitUntil { f.appvm.popInfo.value != null }
        waitUntil { true }
        return dialog<AppPopDF>(f)
    }

    /** The popup and the coupon dialog share their tag, so the later one replaces the other: serve one of them. */
    private fun drop(list: String) = server.state().seed.remove(list)

    /** The activity that [from] opened through its link, built and shown as the host would. */
    private fun <T : Activity> nextByLink(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        // The link's intent must resolve through the package manager to `cls`. The activity is
        // then built from that same intent with `setup()`.
        assertEquals(cls.name, from.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun homeDataIsShown() {
        val (_, f) = home()
        val b = f.binding
        // The tool tabs are compared in order, after the drag view has appeared.
        settle { b.dragview.visibility == View.VISIBLE && texts(b.rvToolTab) == listOf("找项目", "学院", "名片", "海报") }
        // `realCount` counts the banner items without any pages added for looping.
        assertEquals(2, b.banner.adapter.realCount)
        assertEquals(View.VISIBLE, b.banner.visibility)
        assertEquals(listOf("关注公众号，获取更多资讯"), texts(b.llQrcode))
        assertEquals(View.VISIBLE, b.dataLookImgV.visibility)
        assertEquals(View.VISIBLE, b.actPolBg.visibility)
        // The coupon title row shows its label, the coupon text with the remaining count, and its
        // button text, in that order.
        assertEquals(listOf("优惠", "话费返现券 10元，剩余100张", "去看看"), texts(b.couponTitleBg))
        assertEquals(View.VISIBLE, b.couponBannerBg.visibility)
    }

    @Test
    fun homeTapsOpenTheirLinks() {
        val (main, f) = home()
        val b = f.binding
        // The customer-service link is tapped only once MMKV holds a non-empty `kefuScheme`.
        waitUntil { b.dragview.visibility == View.VISIBLE && MMKVUtil.decodeString(MMKVConstant.kefuScheme).isNotEmpty() }
        tap(b.banner)
        assertEquals(page + "activity/1", opened(main))
        tap(b.rvToolTab, "找项目")
        assertEquals(page + "project/list", opened(main))
        // Each view is tapped in turn, and the link it opened is consumed before the next tap.
        val links = mapOf(b.actPolicy to "policy", b.actActive to "activity/2", b.dragview to "activity/3",
            b.toLookBtn to "coupon/list", b.rlSearch to "search", b.ivKefu to "kefu")
        for ((view, link) in links) {
            view.performClick()
            assertEquals(page + link, opened(main))
        }
        tap(b.couponBanner)
        assertEquals(page + "coupon/banner", opened(main))
        // The data board is the user's own: logged out, it asks for the login first.
        b.dataLookImgV.performClick()
        assertEquals(loginFirst(page + "kanban?needLogin=1"), opened(main))
        // `logIn()` comes from `AppTest`. After it, the same tap opens the data board page
        // directly instead of the login redirect.
        logIn()
        b.dataLookImgV.performClick()
        assertEquals(page + "kanban?needLogin=1", opened(main))
    }

    @Test
    fun popupOfType1ShowsOnlyOnce() {
        // With the coupon list removed, the type-1 popup is the only dialog under the shared tag.
        drop("coupons")
        val (main, f) = home()
        popup(f)!!.dialog!!.findViewById<View>(R.id.iv_bg).performClick()
        assertEquals(page + "activity/1", opened(main))
        waitUntil { dialog<AppPopDF>(f) == null }
        // A second `home()` in the same test starts a new screen. MMKV still holds that the popup
        // was shown, so no popup dialog comes up.
        assertNull(popup(home().second))
    }

    @Test
    fun dailyPopupShowsOncePerDay() {
        drop("coupons")
        // Setting `appearTimes` to 3 switches the first popup to the once-per-day rule. It shows
        // on the first start and not on a second start the same day.
        server.state().seed.getAsJsonArray("popups")[0].asJsonObject.addProperty("appearTimes", 3)
        assertTrue(popup(home().second) != null)
        assertNull(popup(home().second))
        // Any stored date other than the one written when the popup showed makes the next start
        // treat the day as new.
        putMMKV("2000011", MMKVConstant.homePopDate) // as if shown on another day
        assertTrue(popup(home().second) != null)
        assertNull(popup(home().second))
    }

    @Test
    fun couponDialogListsCouponsAndOpensOne() {
        drop("popups")
        val (main, f) = home()
        waitUntil { dialog<HomeCouponPopDF>(f) != null }
        val df = dialog<HomeCouponPopDF>(f)!!
        // Texts are read only once the coupon tab holds one row, the single seeded coupon.
        settle { df.binding.couponTab.childCount == 1 }
        assertEquals(listOf("10", "元", "话费返现券", "满100可用", "已到账"), texts(df.binding.couponTab))
        tap(df.binding.couponTab, "话费返现券")
        assertEquals(page + "coupon/701", opened(main))
        waitUntil { dialog<HomeCouponPopDF>(f) == null }
    }

    @Test
    fun mainScreenRecreatedWithTheCouponDialogUpComesBack() {
        drop("popups")
        // The controller is kept, not just the activity, so that `recreate()` can be called on it.
        val c = start(MainActivity::class.java)
        waitUntil { dialog<HomeCouponPopDF>(c.get().supportFragmentManager.findFragmentByTag("fragment_1") as HomeFragment) != null }
        c.recreate()
        // The test passes if the home fragment gets its view back after recreation while the
        // coupon dialog was showing.
        waitUntil { c.get().supportFragmentManager.findFragmentByTag("fragment_1")?.view != null }
    }

    @Test
    fun couponAmountKeepsItsFraction() {
        drop("popups")
        // The amount is in hundredths: "1550" shows as 1550 / 100 = "15.5", with the fraction kept
        // instead of cut to "15".
        server.state().seed.getAsJsonArray("coupons")[0].asJsonObject.addProperty("amount", "1550")
        val (_, f) = home()
        waitUntil { dialog<HomeCouponPopDF>(f) != null }
        val df = dialog<HomeCouponPopDF>(f)!!
        settle { df.binding.couponTab.childCount == 1 }
        assertEquals("15.5", texts(df.binding.couponTab)[0])
    }

    @Test
    fun cardItemLeadsByTheCardStatus() {
        val (main, f) = home()
        tap(f.binding.rvToolTab, "名片")
        // A logged-out tap on the card item redirects to login with an empty target.
        assertEquals(loginFirst(""), opened(main))
        logIn()
        tap(f.binding.rvToolTab, "名片")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Logged in with a saved card, the tap opens the card screen.
        assertEquals(HomeIdcradActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // With the card not saved, the tap opens the card edit page instead.
        server.state().user(10001).addProperty("cardSaved", 0)
        tap(f.binding.rvToolTab, "名片")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(page + "card/edit", opened(main))
        // With `supplied` false as well, the login-info form opens with source "1", even though
        // `cardSaved` is still 0.
        server.state().user(10001).addProperty("supplied", false)
        tap(f.binding.rvToolTab, "名片")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val info = shadowOf(main).nextStartedActivity
        assertEquals(LoginInfoActivity::class.java.name, info.component?.className)
        assertEquals("1", info.getStringExtra("source"))
    }

    @Test
    fun cardScreenShowsTheCardAndSharesItAsImage() {
        logIn()
        val (main, f) = home()
        tap(f.binding.rvToolTab, "名片")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val card = next(main, HomeIdcradActivity::class.java)
        waitUntil { texts(card.window.decorView).contains("从业5年") }
        assertTrue(texts(card.window.decorView).containsAll(listOf("张经纪", "银行", "：13800000001", "：zhang_jj", "：ZJJ001")))
        val qr = card.findViewById<ImageView>(R.id.card_qrcode)
        // The QR code drawn on the card holds the card's link.
        settle { (qr.drawable as? BitmapDrawable)?.let { QRCodeUtil.decodeQrCode(it.bitmap) } == page + "card/10001" }

        card.findViewById<View>(R.id.iv_share).performClick()
        waitUntil { dialogView(card, "shareCardView") != null }
        val shared = (card.supportFragmentManager.findFragmentByTag("shareCardView") as ShareView).bitmap!!
        // The shared image is as tall as the card's `dfcontent` view.
        assertEquals(card.findViewById<View>(R.id.dfcontent).height, shared.height)
        dialogView(card, "shareCardView")!!.findViewById<View>(R.id.tv_wechat).performClick()
        // No WeChat app is installed under Robolectric, so sharing to WeChat ends in this toast.
        waitUntil { ShadowToast.showedToast("检查到您手机没有安装微信，请安装后使用该功能") }

        card.findViewById<View>(R.id.iv_edit).performClick()
        assertEquals(page + "card/edit", opened(card))
        // Opening the edit page also finishes the card screen.
        assertTrue(card.isFinishing)
    }

    @Test
    fun locationAsksPermissionThenStartsAmap() {
        val (main, f) = home()
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Denied with "don't ask again": the dialog that sends the user to the settings.
        val ask = main.fragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().single()
        // Every one of the three permissions is answered with -1, which is `PERMISSION_DENIED`,
        // delivered with the request code the fragment uses.
        ask.onRequestPermissionsResult(0x5150, perms, IntArray(3) { -1 })
        waitUntil { main.supportFragmentManager.findFragmentByTag("permissionDF") is PermissionNeverAskFragment }
        // Granted in the settings, a tap on the city starts Amap's location service.
        shadowOf(main).grantPermissions(*perms)
        // With the permissions now granted, a tap on the city row is enough to start the location
        // service.
        f.binding.llLocation.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedService() != null }
        assertEquals("com.amap.api.location.APSService", app.nextStartedService.component?.className)
    }

    @Test
    fun officialAccountCardCopiesItsTextAndStaysClosedForTheDay() {
        val (main, f) = home()
        val b = f.binding
        b.llQrcode.performClick()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The tap copies the account name to the clipboard and then starts the WeChat package.
        assertEquals("经纪人服务号", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("com.tencent.mm", shadowOf(main).nextStartedActivity.component?.packageName)
        b.ivQrcodeCancel.performClick()
        settle { b.llQrcode.visibility == View.GONE }
        val (_, again) = home()
        // The dismissal is stored, so a newly started home screen keeps the card hidden.
        assertEquals(View.GONE, again.binding.llQrcode.visibility)
    }

    /**
     * With n = 5 the ids are 120 to 124 and the titles run from "获客案例1" to "获客案例5", so "获客案例5" is
     * id 124.
     */
    private fun addArticles(n: Int) = repeat(n) {
        server.state().seed.getAsJsonArray("articles").add(JsonObject().apply {
            addProperty("id", 120 + it); addProperty("typeId", 1); addProperty("title", "获客案例${it + 1}"); addProperty("baseShareNum", 10)
        })
    }

    private fun addProducts(n: Int) = repeat(n) {
        // Each copy is a deep copy of the first product, with a new id and name. With n = 6 the
        // ids are 220 to 225, so "新增项目6" is id 225.
        val p = server.state().seed.getAsJsonArray("products")[0].asJsonObject.deepCopy()
        p.addProperty("id", 220 + it); p.addProperty("productName", "新增项目${it + 1}")
        server.state().seed.getAsJsonArray("products").add(p)
    }

    /** Scrolls the list to its end until it holds [want] rows, the last one [last] in sight. */
    private fun pageTo(rv: RecyclerView, count: () -> Int, want: Int, last: String) = settle {
        // Each attempt scrolls 5000 px, which pulls in the next page until the count and the last
        // title match.
        rv.scrollBy(0, 5000)
        count() == want && findText(rv, last) != null
    }

    @Test
    fun projectListPagesAndOpensItems() {
        addProducts(6) // 12 products in the first category
        val (main, f) = home()
        lateinit var list: HomeVideoFragment
        settle {
            // While the list fragment is missing, or more than one exists, the attempt returns
            // false and `settle` tries again.
            list = f.childFragmentManager.fragments.filterIsInstance<HomeVideoFragment>().singleOrNull() ?: return@settle false
            // The first page holds 10 items. Scrolling brings the remaining 2 of the 12.
            list.listAdapter.dataCount == 10
        }
        pageTo(list.binding.rvList, { list.listAdapter.dataCount }, 12, "新增项目6")
        tap(list.binding.rvList, "新增项目6")
        assertEquals(page + "product/225", opened(main))
    }

    @Test
    fun articleListPagesAndOpensItems() {
        addArticles(5) // 12 articles in the first category
        val (main, f) = home()
        settle { f.binding.magicIndicator.visibility == View.VISIBLE }
        // The article list sits behind the "文章获客" tab, so it is created only after this tap.
        tap(f.binding.magicIndicator, "文章获客")
        lateinit var list: HomeArticleFragment
        settle {
            list = f.childFragmentManager.fragments.filterIsInstance<HomeArticleFragment>().singleOrNull() ?: return@settle false
            list.listAdapter.dataCount == 10
        }
        pageTo(list.binding.rvList, { list.listAdapter.dataCount }, 12, "获客案例5")
        tap(list.binding.rvList, "获客案例5")
        assertEquals(page + "article/124", opened(main))
    }

    @Test
    fun pullToRefreshReloadsTheHome() {
        val (_, f) = home()
        // The change is made after the first load. Only the refresh can show it, by hiding the
        // data board.
        server.state().seed.getAsJsonObject("home").getAsJsonObject("page").addProperty("showStatus", 0)
        f.binding.srl.autoRefresh()
        // A state of `None` means the refresh has finished, not merely started.
        settle { f.binding.dataLookImgV.visibility == View.GONE && f.binding.srl.state == RefreshState.None }
    }

    private fun qrImage(text: String): Uri {
        // The QR matrix is 300 × 300. Each dark module becomes a black pixel (0) and each light
        // module a white one (0xFFFFFF).
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 300) for (x in 0 until 300) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        // The PNG bytes are registered in the shadow content resolver, so reading this content URI
        // returns the image.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        return uri
    }

    @Test
    fun scanScreenDecodesThePickedImage() {
        val (main, f) = home()
        f.binding.ivScan.performClick()
        val first = nextByLink(main, ScanActivity::class.java)
        // The back button on the first scan screen finishes it. A new scan screen is then opened
        // for the picture test.
        first.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(first.isFinishing)

        f.binding.ivScan.performClick()
        val scan = nextByLink(main, ScanActivity::class.java)
        scan.findViewById<View>(R.id.picBtn).performClick()
        // The gallery pick must be a started-for-result intent with `ACTION_GET_CONTENT`.
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The pick result carries the QR image's URI. The scan screen decodes it, opens the
        // decoded link and finishes.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrImage(page + "card/10002")))
        assertEquals(page + "card/10002", opened(scan))
        assertTrue(scan.isFinishing)
    }
}

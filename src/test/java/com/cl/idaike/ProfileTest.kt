/*
 * Drives the profile tab of the main screen under Robolectric against the test server, logged in
 * as user 10001, and checks what it shows and which page or dialog each tap opens. Every test
 * first goes through openProfile, which taps the fourth tab, waits for the fragment's view, its
 * plate info and its tool grid, and returns the activity with the fragment. Taps that open web
 * pages are checked through webUrl, which takes the last started intent and returns its url
 * parameter. Dialogs are found by their fragment tag. setUp stores a logged-in session in MMKV
 * before any screen starts, and tearDown logs out so the next test begins without it.
 */
package com.cl.idaike

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.other.LoginInfoActivity
import com.cl.idaike.ui.profile.ProfileFragment
import com.cl.idaike.ui.profile.ProfileGuideActivity
import com.cl.idaike.webview.QWebviewActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile tab (index 3 of the main screen), logged in as the seed user 10001. */
class ProfileTest : AppTest() {
    @Before
    fun setUp() {
        // The order is clearBus, the check flag, logIn and then the guide flag, all before any
        // test calls openProfile, so MainActivity starts with this state already stored.
        clearBus()
        putMMKV(1, MMKVConstant.check)
        logIn()
        // True keeps the profile guide from starting; guideIsShownOnce overrides it with false to
        // see the guide open.
        putMMKV(true, MMKVConstant.workStationShowGuide)
    }

    @After
    fun tearDown() = MMKVConstant.loginOut()

    @Test
    fun showsUserInfoAndCopiesTheId() {
        val (_, p) = openProfile()
        // The name arrives only after the user info request answers, so it is waited for; the ID
        // is asserted right after, once the same answer has been applied.
        waitUntil { p.binding.tvName.text.toString() == "张经纪" }
        assertEquals("ID：10001", p.binding.tvId.text.toString())
        // The copy button puts the bare ID on the system clipboard, without the prefix that tvId
        // shows.
        p.binding.ivCopy.performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("10001", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun toolGridShowsTheUnreadBadgeAndOpensTools() {
        val (main, p) = openProfile()
        // The messages cell shows the unread count 3 from the server state, while the poster cell
        // has no count and hides its badge.
        val messages = item(p.binding.rvTab, "消息")
        assertEquals("3", messages.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(View.GONE, item(p.binding.rvTab, "海报").findViewById<View>(R.id.tv_message).visibility)
        messages.performClick()
        // webUrl removes the intent it reads, so each tap is checked right after it and cannot be
        // confused with the next one.
        assertEquals("${server.baseUrl()}page/message/list", webUrl())
        idleFor(600)
        // The assistant's tool asks for its QR code instead.
        item(p.binding.rvTab, "专属助理").performClick()
        // This cell starts no web page; its dialog is hosted by the activity's fragment manager
        // under the tag exclusiveAssistantDF.
        waitUntil { dialogView(main, "exclusiveAssistantDF") != null }
    }

    @Test
    fun vipShowsItsEndAndOpensRenewal() {
        val (_, p) = openProfile()
        assertEquals(View.VISIBLE, p.binding.deadTimeLabel.visibility)
        // The label shows the vipDeadLine string of user 10001 exactly as the server state holds
        // it.
        assertEquals(server.state().user(10001).get("vipDeadLine").asString, p.binding.deadTimeLabel.text.toString())
        p.binding.wsVipImageV.performClick()
        assertEquals("${server.baseUrl()}page/vip/renew", webUrl())
    }

    @Test
    fun incompleteInfoOpensTheLoginInfoForm() {
        // Marking the seed user as not supplied before the screen opens is what makes perfectBg
        // visible.
        server.state().user(10001).addProperty("supplied", false)
        val (main, p) = openProfile()
        assertEquals(View.VISIBLE, p.binding.perfectBg.visibility)
        p.binding.perfectBg.performClick()
        // next returns the LoginInfoActivity the tap started; opened from the profile it carries
        // the user's phone and hides its skip button.
        val info = next(main, LoginInfoActivity::class.java)
        assertEquals("13800000001", info.mPhone)
        assertEquals(View.GONE, info.binding.skipBtn.visibility)
    }

    @Test
    fun assistantShowsItsQrCode() {
        val (main, p) = openProfile()
        assertEquals(View.VISIBLE, p.binding.ivInfoKf.visibility)
        p.binding.ivInfoKf.performClick()
        waitUntil { dialogView(main, "exclusiveAssistantDF") != null }
        val df = main.supportFragmentManager.findFragmentByTag("exclusiveAssistantDF") as com.cl.idaike.ui.profile.ExclusiveAssistantDF
        // The dialog's image is the assistantQrcode value from the server config.
        assertEquals(server.state().cfg.get("assistantQrcode").asString, df.image)
    }

    @Test
    fun feedbackOpensItsPage() {
        val (_, p) = openProfile()
        p.binding.ivFeedback.performClick()
        // Only the end of the url is checked, so this page need not sit under server.baseUrl().
        assertTrue(webUrl()!!.endsWith("/v5/feedback"))
    }

    @Test
    fun quickEntriesAndMoneyCellsOpenTheirSchemes() {
        val (_, p) = openProfile()
        // rvLfrTab holds the quick entries and wsDataInfo the money cells; item finds a cell in
        // either by its text.
        item(p.binding.rvLfrTab, "邀请好友").performClick()
        assertEquals("${server.baseUrl()}page/invite", webUrl())
        idleFor(600)
        item(p.binding.wsDataInfo, "现金券收益").performClick()
        assertEquals("${server.baseUrl()}page/coupon/list", webUrl())
    }

    @Test
    fun guideIsShownOnce() {
        putMMKV(false, MMKVConstant.workStationShowGuide)
        val (main, _) = openProfile()
        val guide = next(main, ProfileGuideActivity::class.java)
        guide.binding.guideBgView.performClick()
        // A single tap on the guide background finishes the guide activity.
        assertTrue(guide.isFinishing)
        // Drops the intents recorded so far, so only what the second openProfile starts is looked
        // at.
        shadowOf(main).clearNextStartedActivities()
        val (again, _) = openProfile()
        // Drains every intent the second main screen started; none of them may be the guide.
        val started = generateSequence { shadowOf(again).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == ProfileGuideActivity::class.java.name })
    }

    @Test
    fun popupOfType4IsShown() {
        val (_, p) = openProfile()
        // homePopDF is added to the profile fragment's child manager, and the wait lasts until its
        // dialog is showing, not merely added.
        waitUntil { (p.childFragmentManager.findFragmentByTag("homePopDF") as? DialogFragment)?.dialog?.isShowing == true }
        val pop = (p.childFragmentManager.findFragmentByTag("homePopDF") as DialogFragment).dialog!!.window!!.decorView
        // Tapping the popup background opens the vip renew page in the web view.
        pop.findViewById<View>(R.id.iv_bg).performClick()
        assertEquals("${server.baseUrl()}page/vip/renew", webUrl())
    }

    /** Starts the main screen and opens the profile tab; returns once the plate info has come. */
    private fun openProfile(): Pair<MainActivity, ProfileFragment> {
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.tab_4).performClick()
        // fragment_4 is the tag under which the main activity holds the profile page once tab_4 is
        // tapped.
        waitUntil { main.supportFragmentManager.findFragmentByTag("fragment_4")?.view != null }
        val p = main.supportFragmentManager.findFragmentByTag("fragment_4") as ProfileFragment
        // Both the plate info and the tool grid adapter must exist first, as item searches the
        // laid-out rows of rvTab.
        waitUntil { p.vm.plateInfo.value != null && p.binding.rvTab.adapter != null }
        return main to p
    }

    /** The laid-out row of [rv] that shows [title]. */
    private fun item(rv: RecyclerView, title: String): View {
        var found: View? = null
        waitUntil {
            // Each try advances 20 ms first, so the list can bind and lay out rows before
            // childCount is read.
            idleFor(20)
            // Only laid-out rows are searched; a row matches when title is among texts(it).
            found = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { title in texts(it) }
            found != null
        }
        // found is set whenever the wait ends with true.
        return found!!
    }

    /** The url handed to the web view by the intent started last. */
    private fun webUrl(): String? {
        // Takes the next started intent off the application shadow, giving null when nothing was
        // started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // The intent must resolve to QWebviewActivity; the page url sits in the url query
        // parameter of its data.
        assertEquals(QWebviewActivity::class.java.name, resolved(intent))
        return Uri.parse(intent.dataString).getQueryParameter("url")
    }
}

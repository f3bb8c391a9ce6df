/*
 * Robolectric tests for the business tab, which is the only main screen when the MMKV check flag
 * is 0. Before each test, `mainScreen` writes the flags and `open` starts `MainActivity`. `open`
 * then waits for the fragment tagged "fragment_3" and for its live and project sections to appear.
 * Each test taps a view and reads the link it opened with `opened()`, which takes the next intent
 * from the activity's shadow and returns its web-view `url` parameter. The helpers `pageFragment`,
 * `list`, `scrollToFooter` and `lastRow` reach the tab pager's child fragments and their `rv_list`
 * lists. The `main` and `business` fields are shared by every test and are replaced whenever
 * `open()` runs again.
 */
package com.cl.idaike

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.business.BusinessFragment
import com.cl.idaike.ui.business.LessionFragment
import com.cl.idaike.ui.business.QuanFragment
import com.cl.idaike.ui.business.ShortVideoFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The business tab, the whole main screen when the check flag is 0. */
class BusinessTest : AppTest() {
    /**
     * Set by `open()`. A second call in the same test replaces it with a newly started activity.
     */
    private lateinit var main: MainActivity
    private lateinit var business: BusinessFragment

    @Before
    fun mainScreen() {
        RuntimeEnvironment.getApplication()
        // Both flags are written before `open()`, so the screen reads them when it starts.
        // `businessPop` is reset to 0 in every test, and the popup test expects its popup on the
        // first open.
        putMMKV(0, MMKVConstant.check)
        putMMKV(0, MMKVConstant.businessPop)
        open()
    }

    private fun open() {
        main = start(MainActivity::class.java).get()
        // The tab fragment is looked up by tag only after it exists, because the activity adds its
        // fragments after `start` returns.
        waitUntil { main.supportFragmentManager.findFragmentByTag("fragment_3") != null }
        business = main.supportFragmentManager.findFragmentByTag("fragment_3") as BusinessFragment
        // Both sections turn visible only once the school home data is bound, so every test reads
        // the binding from a loaded screen.
        waitUntil { business.binding.llZhibo.visibility == View.VISIBLE && business.binding.llProject.visibility == View.VISIBLE }
    }

    /** The url of the page the last tap opened (http targets go through the in-app web view). */
    private fun opened(): String {
        // `nextStartedActivity` removes the intent it returns. Each tap is therefore checked by
        // exactly one `opened()` call, and a tap that starts nothing fails here.
        val uri = shadowOf(main).nextStartedActivity?.data ?: throw AssertionError("nothing started")
        assertEquals("bluewhale://common/webView", "${uri.scheme}://${uri.host}${uri.path}")
        return uri.getQueryParameter("url")!!
    }

    /**
     * For example, `page("course/601")` gives the server base URL followed by "page/course/601".
     */
    private fun page(path: String) = server.baseUrl() + "page/" + path

    private inline fun <reified T : Fragment> pageFragment(): T {
        // ViewPager2 creates its pages lazily, so the test waits for an instance of T that is
        // resumed, not merely added.
        waitUntil { business.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return business.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Every page fragment keeps its list under the same id, `rv_list`.
     */
    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.rv_list)

    /** Scrolls the list down, as a finger would, until its last row (the footer) comes in sight. */
    private fun scrollToFooter(rv: RecyclerView) = waitUntil {
        // Each attempt scrolls one list height. The wait ends when the last visible position
        // equals `itemCount - 1`, which is the footer row.
        rv.scrollBy(0, rv.height)
        (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == rv.adapter!!.itemCount - 1
    }

    private fun lastRow(rv: RecyclerView): View {
        // Scrolling is only requested here. The main looper is idled next so the layout runs;
        // without it the holder lookup can return null.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val last = (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        return rv.findViewHolderForAdapterPosition(last)!!.itemView
    }

    @Test
    fun schoolHomeDataIsShownAndLiveCardDismisses() {
        val shown = texts(business.requireView())
        assertTrue(shown.containsAll(listOf("新手课", "直播", "学院上新三门课程", "直播预告", "今晚八点直播")))
        assertEquals(View.VISIBLE, business.binding.banner.visibility)
        assertEquals(View.VISIBLE, business.binding.llHeader.visibility)
        business.binding.ivZhiboCancel.performClick()
        // The live card is checked only after 600 ms of idle time, which gives its dismissal time
        // to finish before GONE is asserted.
        idleFor(600)
        assertEquals(View.GONE, business.binding.llZhibo.visibility)
    }

    @Test
    fun eachHomePartOpensItsScheme() {
        val b = business.binding
        // The banner's ViewPager2 keeps a RecyclerView as its first child. The holder at
        // `currentItem` is the banner page on screen.
        val bannerImage = b.banner.viewPager2.let { vp ->
            val rv = vp.getChildAt(0) as RecyclerView
            rv.findViewHolderForAdapterPosition(vp.currentItem)!!.itemView as ImageView
        }
        bannerImage.performClick()
        // Each tap is followed at once by `opened()`, so every check sees only the link from that
        // tap.
        assertEquals(page("course/601"), opened())
        b.rvTab.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(page("course/list?type=1"), opened())
        b.ivVip.performClick()
        assertEquals(page("vip/renew"), opened())
        b.tvHeadlineAll.performClick()
        assertEquals(page("headline"), opened())
        b.tvMoreall.performClick()
        assertEquals(page("course/list"), opened())
        b.llZhibo.performClick()
        assertEquals(page("live/list"), opened())
    }

    @Test
    fun projectCourseRowShowsType1CoursesAndOpensThem() {
        val row = business.binding.rvProject
        // The row shows each type-1 course title followed by its count, "0人", in list order.
        assertEquals(listOf("信贷产品全解析", "0人", "信用卡推广实战", "0人"), texts(row))
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(page("course/602"), opened())
    }

    @Test
    fun type3PopupShowsOnceAndOpensItsScheme() {
        // The popup is a dialog fragment added under the tag "homePopDF" once the popup data
        // arrives.
        waitUntil { business.childFragmentManager.findFragmentByTag("homePopDF") != null }
        val df = business.childFragmentManager.findFragmentByTag("homePopDF") as DialogFragment
        // The tap target `iv_bg` is inside the dialog window's decor view, not the fragment's own
        // view.
        df.dialog!!.window!!.decorView.findViewById<View>(R.id.iv_bg).performClick()
        assertEquals(page("course/603"), opened())
        // The looper is idled so the dismissal after the tap removes the fragment before the tag
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(business.childFragmentManager.findFragmentByTag("homePopDF"))
        // appearTimes 1: the same popup is not shown again.
        open()
        // The test waits for the popup info to arrive, so the null check below is not passed only
        // because the data is still pending.
        waitUntil { business.appvm.popInfo.value != null }
        assertNull(business.childFragmentManager.findFragmentByTag("homePopDF"))
    }

    @Test
    fun indicatorAndSwipeSwitchPages() {
        val pager = business.binding.viewpager2
        pageFragment<QuanFragment>()
        findText(business.binding.magicIndicator, "短视频")!!.performClick()
        assertEquals(1, pager.currentItem)
        val videos = pageFragment<ShortVideoFragment>()
        waitUntil { texts(list(videos)).contains("三分钟讲清分期") }
        pager.beginFakeDrag()
        // Dragging by a negative 60 % of the width moves forward one page, from item 1 to item 2.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        // The page and the tab are read only after the pager is idle, so the drag's settle scroll
        // is finished.
        waitUntil { pager.currentItem == 2 && pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE }
        val lessons = pageFragment<LessionFragment>()
        waitUntil { texts(list(lessons)).contains("沟通技巧") }
        val selected = findText(business.binding.magicIndicator, "技能")!!
        // The tab for the selected page is drawn in the colour #2953FF.
        assertEquals(android.graphics.Color.parseColor("#2953FF"), selected.currentTextColor)
    }

    @Test
    fun whaleCircleListPagesOnAndOpensItems() {
        val quan = pageFragment<QuanFragment>()
        val rv = list(quan)
        // The first page holds 10 items. After scrolling to the footer, one more item arrives,
        // giving 11 in total, and the footer then reads "没有更多了".
        waitUntil { quan.adapter.getDataCount() == 10 }
        scrollToFooter(rv)
        waitUntil { quan.adapter.getDataCount() == 11 && texts(lastRow(rv)) == listOf("没有更多了") }
        // After loadEnd the list asks for no further page.
        var asked = false
        // This replaces the adapter's load-more listener, so `asked` turns true only if another
        // page is requested after the end.
        quan.adapter.setOnLoadMoreListener { asked = true }
        scrollToFooter(rv)
        assertFalse(asked)
        // Position 10 is the 11th item, the one that came with the second page.
        rv.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        assertEquals(page("circle/511"), opened())
    }

    @Test
    fun shortVideoListPagesOnAndOpensItems() {
        findText(business.binding.magicIndicator, "短视频")!!.performClick()
        val videos = pageFragment<ShortVideoFragment>()
        val rv = list(videos)
        waitUntil { videos.adapter.getDataCount() == 10 }
        scrollToFooter(rv)
        // Here the second page adds two items, 10 to 12, so position 11 is the last item before
        // the footer.
        waitUntil { videos.adapter.getDataCount() == 12 && texts(lastRow(rv)) == listOf("没有更多了") }
        rv.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        assertEquals(page("video/412"), opened())
    }

    @Test
    fun lessonsShowType2CoursesAndFooterOpensCourseList() {
        findText(business.binding.magicIndicator, "技能")!!.performClick()
        val lessons = pageFragment<LessionFragment>()
        val rv = list(lessons)
        waitUntil { lessons.adapter.getDataCount() == 2 }
        assertTrue(texts(rv).containsAll(listOf("沟通技巧", "团队搭建")))
        // Only type-2 courses are listed, so the type-1 title shown in the project row is absent
        // here.
        assertFalse(texts(rv).contains("信贷产品全解析"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(page("course/603"), opened())
        scrollToFooter(rv)
        waitUntil { texts(lastRow(rv)) == listOf("查看全部课程 >") }
        // The footer row is a frame holding the fragment's footer view, which carries the tap.
        (lastRow(rv) as android.view.ViewGroup).getChildAt(0).performClick()
        // Only the prefix of the footer's link is checked.
        assertTrue(opened().startsWith("https://www.courses.example/v5/courseList"))
    }
}

/*
 * Exercises the project tab of the main screen and its four pages under Robolectric, against the
 * test server. setUp resets the MMKV keys the tab reads and posts 0 on the sticky projectTab
 * event, so each test starts logged out on the first page; tests that need a session call logIn
 * before the main screen starts. Helpers open the tab, find a page fragment among the tab's child
 * fragments, tap a view and drain the looper, drag picker wheels and read the link a tap started.
 * The tall screen qualifier keeps whole lists laid out, because row lookups only see laid-out
 * children; one test narrows the screen so the list has to page.
 */
package com.cl.idaike

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.ui.project.Project1Fragment
import com.cl.idaike.ui.project.Project2Fragment
import com.cl.idaike.ui.project.Project3Fragment
import com.cl.idaike.ui.project.Project4Fragment
import com.cl.idaike.ui.project.ProjectFragment
import com.cl.idaike.view.loop.LoopView
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The project tab of the main screen (bottom bar index 1) and its four pages, against the server replacement. */
@Config(qualifiers = "w360dp-h2400dp")
class ProjectTest : AppTest() {

    @Before
    fun setUp() {
        // MMKV and the sticky projectTab event outlive a test: start logged out, with no popup seen.
        putMMKV(1, MMKVConstant.check)
        putMMKV(false, MMKVConstant.login)
        putMMKV("", MMKVConstant.token)
        putMMKV("", MMKVConstant.userId)
        // A zero count and an empty date leave the project popup unseen, which
        // projectPopupOfType2IsShown relies on.
        putMMKV(0, MMKVConstant.projectPop)
        putMMKV("", MMKVConstant.projectPopDate)
        // The search scheme is emptied here and filled again from the home config after the main
        // screen starts; searchButtonOpensTheSearchSchemeFromTheHomeConfig waits for that.
        putMMKV("", MMKVConstant.searchScheme)
        // Posting 0 replaces any sticky value an earlier test left, so the tab opens on its first
        // page.
        LiveEventBus.get<String>("projectTab").post("0")
    }

    @Test
    fun pagesOtherThanTheFirstAskForLoginWhenLoggedOut() {
        val main = mainScreen().get()
        val project = openProject(main)
        // Logged out, a page title tap starts LoginActivity instead of switching, so the pager
        // stays on item 0.
        tap(title(project, "团队业绩"))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals(0, pager(project).currentItem)
    }

    @Test
    fun searchButtonOpensTheSearchSchemeFromTheHomeConfig() {
        val main = mainScreen().get()
        // The search scheme is only stored once the home config answers, so the tab is opened
        // after it is there.
        waitUntil { MMKVUtil.decodeString(MMKVConstant.searchScheme).isNotEmpty() }
        val project = openProject(main)
        tap(project.requireView().findViewById(R.id.button_search))
        assertEquals(base("page/search"), opened(main))
    }

    @Test
    fun projectPopupOfType2IsShown() {
        val project = openProject(mainScreen().get())
        // The popup lives in the project fragment's child manager under homePopDF; 802 is the id
        // the server gives the project tab's popup.
        waitUntil { project.childFragmentManager.findFragmentByTag("homePopDF") != null }
        val pop = project.childFragmentManager.findFragmentByTag("homePopDF") as AppPopDF
        assertEquals(802, pop.info.id)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun findProjectsShowsCategoriesBannerAndPagesOn() {
        val main = mainScreen().get()
        val page1 = page1(main)
        val tabs = page1.requireView().findViewById<RecyclerView>(R.id.rv_tab)
        // The five category titles appear once the category request answers; the banner and the
        // list are waited for separately.
        waitUntil { rowTexts(tabs, R.id.tab_title).size == 5 }
        assertEquals(listOf("全部", "信用卡", "信贷", "保险", "理财"), rowTexts(tabs, R.id.tab_title))
        val banner = page1.requireView().findViewById<Banner<*, *>>(R.id.banner)
        waitUntil { banner.realCount > 0 }
        assertEquals(View.VISIBLE, banner.visibility)
        // realCount is the number of banner items, 2 in this data.
        assertEquals(2, banner.realCount)
        val list = list(page1)
        waitUntil { names(list).firstOrNull() == "星河信用卡" }
        // A phone screen shows a few rows: scrolling to the end brings page 2 (rows 11 and 12).
        settle { list.scrollBy(0, 100000); names(list).lastOrNull() == "月月盈" }
    }

    @Test
    fun chosenCategoryIsListedInThePickedSortOrder() {
        val page1 = page1(mainScreen().get())
        val list = list(page1)
        val tabs = page1.requireView().findViewById<RecyclerView>(R.id.rv_tab)
        waitUntil { rowTexts(tabs, R.id.tab_title).size == 5 && names(list).isNotEmpty() }
        // Choosing a category first lists it in the server's default order.
        tap(row(tabs, R.id.tab_title, "信贷"))
        waitUntil { names(list) == listOf("小微经营贷", "装修分期", "安心消费贷", "公积金信用贷", "车主贷") }
        tap(page1.requireView().findViewById(R.id.ll_type1))
        // type1DF is shown through the activity's fragment manager, unlike the province and city
        // pickers, which live in the page's child manager.
        pick(page1.requireActivity().supportFragmentManager, "type1DF", R.id.loopview, 2)
        // Row 2 of the sort wheel swaps the third and fourth products of the default order, and
        // the wheel row's text becomes the tv_type1 label.
        waitUntil { names(list) == listOf("小微经营贷", "装修分期", "公积金信用贷", "安心消费贷", "车主贷") }
        assertEquals("按额度", page1.requireView().findViewById<TextView>(R.id.tv_type1).text.toString())
    }

    @Test
    fun listIsFilteredByPickedProvinceAndCityAndCityNeedsProvince() {
        val page1 = page1(mainScreen().get())
        val list = list(page1)
        waitUntil { names(list).size == 10 }
        tap(page1.requireView().findViewById(R.id.ll_city))
        // district gives the province's index in district.json, used as its row on the cityDF
        // wheel; the picked name becomes tv_type2.
        pick(page1.childFragmentManager, "cityDF", R.id.lv_data, district("广东省"))
        assertEquals("广东省", page1.requireView().findViewById<TextView>(R.id.tv_type2).text.toString())
        // Eight of the ten products remain for that province.
        waitUntil { names(list) == listOf("星河信用卡", "小微经营贷", "白金旅行卡", "百万医疗险", "公积金信用贷", "少儿重疾险", "联名购物卡", "月月盈") }
        tap(page1.requireView().findViewById(R.id.ll_type3))
        pick(page1.childFragmentManager, "loopCityDf", R.id.lv_city, district("广东省", "深圳市"))
        // Adding the city filter removes one more product, leaving seven.
        waitUntil { names(list) == listOf("星河信用卡", "白金旅行卡", "百万医疗险", "公积金信用贷", "少儿重疾险", "联名购物卡", "月月盈") }
        // Cancelling the province picker drops the province; the city picker then asks for one first.
        tap(page1.requireView().findViewById(R.id.ll_city))
        // The cancel view is only tapped once it has a click listener, as tapping before that
        // would do nothing.
        waitUntil { dialogRoot(page1.childFragmentManager, "cityDF")?.findViewById<View>(R.id.tv_cancel)?.hasOnClickListeners() == true }
        tap(dialogRoot(page1.childFragmentManager, "cityDF")!!.findViewById(R.id.tv_cancel))
        tap(page1.requireView().findViewById(R.id.ll_type3))
        // Without a province, the city picker only shows a toast and its dialog is never added.
        assertTrue(ShadowToast.showedToast("请先选择省份"))
        assertTrue(page1.childFragmentManager.findFragmentByTag("loopCityDf")?.isAdded != true)
    }

    @Test
    fun newProvinceDropsTheCityOfTheOldOne() {
        val page1 = page1(mainScreen().get())
        val list = list(page1)
        val city = page1.requireView().findViewById<TextView>(R.id.tv_type3)
        waitUntil { names(list).size == 10 }
        // The city label's text before any pick, which a change of province brings back.
        val unpicked = city.text.toString()
        tap(page1.requireView().findViewById(R.id.ll_city))
        pick(page1.childFragmentManager, "cityDF", R.id.lv_data, district("江苏省"))
        tap(page1.requireView().findViewById(R.id.ll_type3))
        pick(page1.childFragmentManager, "loopCityDf", R.id.lv_city, district("江苏省", "苏州市"))
        assertEquals("苏州市", city.text.toString())
        tap(page1.requireView().findViewById(R.id.ll_city))
        pick(page1.childFragmentManager, "cityDF", R.id.lv_data, district("北京市"))
        // A new province clears the picked city, so the label returns to its unpicked text.
        assertEquals(unpicked, city.text.toString())
        // The list reloads for the new province with no city filter; these two products must be in
        // it.
        waitUntil { names(list).containsAll(listOf("安心消费贷", "装修分期")) }
        // The city picker offers the new province's cities: confirming at once reports the first.
        tap(page1.requireView().findViewById(R.id.ll_type3))
        waitUntil { dialogRoot(page1.childFragmentManager, "loopCityDf")?.findViewById<View>(R.id.tv_sure)?.hasOnClickListeners() == true }
        tap(dialogRoot(page1.childFragmentManager, "loopCityDf")!!.findViewById(R.id.tv_sure))
        assertEquals("北京市", city.text.toString())
    }

    @Test
    fun itemOpensItsSchemeOrSaysItIsUnderMaintenance() {
        val main = mainScreen().get()
        val list = list(page1(main))
        waitUntil { names(list).size == 10 }
        // A product under maintenance shows a toast and starts nothing with data.
        tap(row(list, R.id.tv_name, "稳健理财计划"))
        assertTrue(ShadowToast.showedToast("产品维护中"))
        // tap drains earlier intents before clicking, so this sequence holds only what that tap
        // started.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.data != null })
        tap(row(list, R.id.tv_name, "小微经营贷"))
        assertEquals(base("page/product/203"), opened(main))
    }

    @Test
    fun myProjectsListWithZhanyePopupAndRowButtons() {
        // logIn comes before mainScreen, so the session exists when MainActivity starts.
        logIn()
        val main = mainScreen().get()
        val page = showPage(main, "我的项目", Project2Fragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(list) == listOf("星河信用卡", "小微经营贷", "百万医疗险") }
        val first = list.getChildAt(0)
        // Each row button opens a different link of product 201: apply, recruit, or the product
        // page itself.
        tap(first.findViewById(R.id.ll_jinjian))
        assertEquals(base("page/product/201/apply"), opened(main))
        tap(first.findViewById(R.id.ll_zhaomu))
        assertEquals(base("page/product/201/recruit"), opened(main))
        tap(first.findViewById(R.id.ll_income))
        assertEquals(base("page/product/201"), opened(main))
        tap(first.findViewById(R.id.ll_zhanye))
        // The zhanye dialog is hosted by the activity's manager and shows its two entries only
        // after its list has loaded.
        waitUntil { dialogRoot(main.supportFragmentManager, "llzhanyeDf")?.let { rowTexts(it.findViewById(R.id.rv_list), R.id.tab_title).size == 2 } == true }
        val zhanye = dialogRoot(main.supportFragmentManager, "llzhanyeDf")!!.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("海报推广", "朋友圈文案"), rowTexts(zhanye, R.id.tab_title))
        tap(row(zhanye, R.id.tab_title, "朋友圈文案"))
        assertEquals(base("page/zhanye/302"), opened(main))
    }

    @Test
    fun teamPerformanceListsTheTeamsProducts() {
        logIn()
        val main = mainScreen().get()
        val page = showPage(main, "团队业绩", Project3Fragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(list) == listOf("星河信用卡", "公积金信用贷", "百万医疗险") }
        // tv_success holds each product's success count, in the same row order as the names.
        assertEquals(listOf("8", "1", "3"), rowTexts(list, R.id.tv_success))
    }

    @Test
    fun myTeamShowsCountsAndAgentsWithSearchSortBadgeAndFloatingButton() {
        logIn()
        val main = mainScreen().get()
        val page = showPage(main, "我的团队", Project4Fragment::class.java)
        val v = page.requireView()
        val list = v.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(list).size == 4 }
        // The total agent count and the title count both show the four agents.
        assertEquals("4", v.findViewById<TextView>(R.id.tv_agent_all).text.toString())
        assertEquals("4", v.findViewById<TextView>(R.id.tv_title_2).text.toString())
        // The unread count is asked for once the upline answer has come.
        waitUntil { v.findViewById<TextView>(R.id.tv_message_2).text.toString() == "3" }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_message_2).visibility)
        tap(v.findViewById(R.id.tv_list_select))
        // Row 3 of the agent sort wheel re-orders the list, and its text replaces the
        // tv_list_select label.
        pick(page.childFragmentManager, "agentTypeDf", R.id.loopview, 3)
        assertEquals("本月个人工资", v.findViewById<TextView>(R.id.tv_list_select).text.toString())
        waitUntil { names(list) == listOf("李四", "赵六", "王五", "孙七") }
        val search = v.findViewById<EditText>(R.id.et_search)
        search.setText("王")
        // The search runs on the IME search action rather than on text change; one agent's name
        // contains the entered character.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { names(list) == listOf("王五") }
        // The floating button only becomes visible after its config has loaded, so it is waited
        // for before the tap.
        waitUntil { v.findViewById<View>(R.id.dragview).visibility == View.VISIBLE }
        tap(v.findViewById(R.id.dragview))
        assertEquals(base("page/team/invite"), opened(main))
    }

    @Test
    fun pageThatThePagerDroppedComesBackWithItsRowsOnce() {
        logIn()
        val main = mainScreen().get()
        val rows = list(page1(main))
        waitUntil { names(rows).firstOrNull() == "星河信用卡" }
        // Row count before the pager drops the page, compared with the count once the page is
        // rebuilt.
        val count = rows.adapter!!.itemCount
        tap(title(project(main)!!, "我的团队"))
        // Moving to the fourth page must let the pager drop the first page's fragment, so the
        // return rebuilds it.
        settle { fragment(main, Project4Fragment::class.java) != null && fragment(main, Project1Fragment::class.java) == null }
        tap(title(project(main)!!, "找项目"))
        settle { fragment(main, Project1Fragment::class.java)?.let { names(list(it)).isNotEmpty() } == true }
        // Equal counts show that the rebuilt page did not add its rows twice.
        assertEquals(count, list(fragment(main, Project1Fragment::class.java)!!).adapter!!.itemCount)
    }

    @Test
    fun floatingButtonMarkedHiddenStaysHidden() {
        // The hidden flag goes into the seed before logIn and before the main screen starts, so
        // the config the app loads carries it.
        server.state().seed.getAsJsonObject("commonConfig").getAsJsonObject("app_myTeam_float_btn").addProperty("isHidden", true)
        logIn()
        val page = showPage(mainScreen().get(), "我的团队", Project4Fragment::class.java)
        waitUntil { page.vm.teamFloatData.value != null }
        // The page hides a button marked hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.requireView().findViewById<View>(R.id.dragview).visibility)
    }

    @Test
    fun uplineCardCopiesTheWechatId() {
        // Logs in as 10002 with the session the server state issues for that user, so the team
        // page shows an upline card.
        logIn("10002", server.state().login(10002))
        val main = mainScreen().get()
        val v = showPage(main, "我的团队", Project4Fragment::class.java).requireView()
        waitUntil { v.findViewById<View>(R.id.cl_uplevel).visibility == View.VISIBLE }
        assertEquals("张经纪", v.findViewById<TextView>(R.id.tv_recommnad_name).text.toString())
        tap(v.findViewById(R.id.iv_wechat))
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // The WeChat button copies the upline's WeChat id to the clipboard.
        assertEquals("zhang_jj", clip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun projectTabLinkSelectsAPage() {
        logIn()
        val controller = mainScreen()
        // The deep link asks for index 1, the project tab, and proIndex 2, the third page.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bluewhale://common/main?index=1&proIndex=2")))
        val main = controller.get()
        waitUntil { project(main)?.view != null }
        // Pager item 2 is Project3Fragment, so both must hold before its list is read.
        settle { pager(project(main)!!).currentItem == 2 && fragment(main, Project3Fragment::class.java) != null }
        val list = list(fragment(main, Project3Fragment::class.java)!!)
        waitUntil { names(list).size == 3 }
    }

    // ---------- helpers ----------

    private fun mainScreen(): ActivityController<MainActivity> {
        val c = start(MainActivity::class.java)
        // Waits for the fragment_1 view, so the first tab exists before a test goes on.
        waitUntil { c.get().supportFragmentManager.findFragmentByTag("fragment_1")?.view != null }
        return c
    }

    /**
     * fragment_2 is the project tab's tag; the safe cast gives null until the tab has been opened.
     */
    private fun project(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("fragment_2") as? ProjectFragment

    /** Taps the project tab of the bottom bar, then lets pass the 600 ms after which the tab selects its start page. */
    private fun openProject(main: MainActivity): ProjectFragment {
        tap(main.findViewById(com.cl.library.R.id.tab_2))
        waitUntil { project(main)?.view != null }
        // 700 ms leaves a margin over the 600 ms after which the tab selects its start page.
        idleFor(700)
        return project(main)!!
    }

    private fun pager(project: ProjectFragment) = project.requireView().findViewById<ViewPager2>(R.id.viewpager2)

    private fun title(project: ProjectFragment, text: String): View =
        findText(project.requireView().findViewById(R.id.magicIndicator), text)!!

    private fun <T : Fragment> fragment(main: MainActivity, cls: Class<T>): T? =
        project(main)?.childFragmentManager?.fragments.orEmpty().filterIsInstance(cls).firstOrNull { it.view != null }

    private fun page1(main: MainActivity): Project1Fragment {
        openProject(main)
        waitUntil { fragment(main, Project1Fragment::class.java) != null }
        return fragment(main, Project1Fragment::class.java)!!
    }

    /** Opens the project tab and taps the page's title in the strip. */
    private fun <T : Fragment> showPage(main: MainActivity, titleText: String, cls: Class<T>): T {
        val project = openProject(main)
        tap(title(project, titleText))
        settle { fragment(main, cls) != null }
        return fragment(main, cls)!!
    }

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_list)

    /** Taps [v]; what it starts can then be read with [opened]. */
    private fun tap(v: View) {
        var c = v.context
        // A view's context may be a wrapper around the activity, so wrappers are unwrapped until
        // the Activity is reached.
        while (c !is Activity) c = (c as android.content.ContextWrapper).baseContext
        // Drains intents started earlier, so opened only sees what this tap starts.
        generateSequence { shadowOf(c).nextStartedActivity }.count()
        v.performClick()
        // Runs the main looper until idle, so work posted by the click is done before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** What the tap opened: the page of a web view link, else the link itself (permission requests aside). */
    private fun opened(a: Activity): String {
        // Skips started intents without data and takes the first with a link; throws
        // AssertionError when none.
        val uri = generateSequence { shadowOf(a).nextStartedActivity }.firstNotNullOfOrNull { it.data } ?: throw AssertionError("nothing opened")
        return if (uri.host == "common" && uri.path == "/webView") uri.getQueryParameter("url")!! else uri.toString()
    }

    private fun base(path: String) = server.baseUrl() + path

    /** Texts of the view [id] in the list's laid-out rows, top to bottom. */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> = (0 until list.childCount).mapNotNull {
        // Rows lacking the view id give null and are dropped by mapNotNull.
        list.getChildAt(it).findViewById<TextView>(id)?.text?.toString()
    }

    private fun names(list: RecyclerView) = rowTexts(list, R.id.tv_name)

    private fun row(list: RecyclerView, id: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text?.toString() == text }

    /**
     * The dialog fragment's own view, null until the fragment exists and has created it.
     */
    private fun dialogRoot(fm: FragmentManager, tag: String): View? = (fm.findFragmentByTag(tag) as? DialogFragment)?.view

    /** Drags the wheel of the dialog [tag] to row [index] and confirms, as a finger would. */
    private fun pick(fm: FragmentManager, tag: String, wheelId: Int, index: Int) {
        // Waits until the wheel exists and the confirm button has a click listener before
        // dragging.
        waitUntil { dialogRoot(fm, tag)?.findViewById<View>(wheelId) != null && dialogRoot(fm, tag)!!.findViewById<View>(R.id.tv_sure).hasOnClickListeners() }
        val root = dialogRoot(fm, tag)!!
        dragWheel(root.findViewById<LoopView>(wheelId), index)
        tap(root.findViewById(R.id.tv_sure))
    }

    /** Index of a province in assets/district.json, and of one of its cities. */
    private fun district(province: String, city: String? = null): Int {
        // Reads the whole asset on each call; the index returned is used as the wheel row in pick.
        val all = org.json.JSONArray(RuntimeEnvironment.getApplication().assets.open("district.json").reader().readText())
        val p = (0 until all.length()).first { all.getJSONObject(it).getString("name") == province }
        val cities = all.getJSONObject(p).getJSONArray("cityList")
        // With a city, the index counts within that province's cityList, not the whole file; first
        // throws when the name is absent.
        return if (city == null) p else (0 until cities.length()).first { cities.getJSONObject(it).getString("name") == city }
    }
}

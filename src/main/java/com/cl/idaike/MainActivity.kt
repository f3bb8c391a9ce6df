/*
 * Runs the app's main screen: four bottom radio-button tabs, each hosting a fragment in
 * frame_layout that is created on first use and then only hidden or shown. Tab changes come from
 * tab clicks, a deep-link URI in the launch or new intent, EventBus messages and saved instance
 * state, and all of them pass through setTabFragment or switchToFragment. That path hides every
 * existing fragment, shows or adds the chosen one, and records it in mIndex. Tabs 2 and 3 open the
 * login screen instead when the user is not logged in. Startup also sets the push alias, checks
 * for a newer version and requests storage and phone-state permissions, while one-key login is
 * prepared only on message 18.
 */
package com.cl.idaike

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.cj.util.RomUtil
import com.cl.idaike.App as MyApplication
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.common.model.MainModel
import com.cl.idaike.common.net.NetworkUtils
import com.cl.idaike.common.ui.ConfigUtils
import com.cl.idaike.common.ui.LoginActivity
import com.cl.idaike.common.ui.LoginoutPreActivity
import com.cl.idaike.find.ui.FindFragment
import com.cl.idaike.ui.business.BusinessFragment as AcademyFragment
import com.cl.idaike.ui.home.HomeFragment
import com.cl.idaike.mine.ui.MineFragment
import com.cl.library.base.BaseCompatActivity
import com.cl.library.constant.BusMessage
import com.cl.library.libs.ycupdatelib.UpdateFragment
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import com.cj.util.statusbar.StatusBarUtil
import com.cj.util.ToastUtils
import com.example.library.constant.AppConstant
import com.example.library.permission.PermissionSetting
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hyphenate.chat.ChatClient
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseCompatActivity<ViewBinding>() {
    private val HOME_FRAGMENT = "HOME"
    private val FIND_FRAGMENT = "FIND"
    private val ORDER_FRAGMENT = "Order"

    private val MINE_FRAGMENT = "MINE"
    /**
     * Index of the tab currently shown; -1 until the first switch, and left unchanged when a
     * login-gated tab is refused.
     */
    var mIndex = -1
    /**
     * Raw "index" query value from the last deep link, kept as a string; "0" when the URI has no
     * index.
     */
    var mIndexS = "0"
    /**
     * Home sub-section chosen by a deep link ("homeId", defaulting to "0" when absent) or by bus
     * messages 11, 12 and 13.
     */
    var homeidS = "1"
    private var mHomeFragment: HomeFragment? = null
    private var mFindFragment: FindFragment? = null
    private var mOrderFragment: AcademyFragment? = null
    private var mMineFragment: MineFragment? = null

    private val fragmentManager2 by lazy { supportFragmentManager }
    /**
     * The factory ignores modelClass and always builds a MainModel; ViewModelProviders keeps that
     * instance across configuration changes of this activity.
     */
    val model: MainModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MainModel() as T
            }
        })[MainModel::class.java]
    }

    lateinit var arrTabs: List<RadioButton>
    private var isFrist = true

    override fun getLayoutId(): Int = R.layout.activity_main_tabs

    override fun initToolbar() {
        window.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                this,
                R.color.windowBackgroundColor
            )
        );
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        responseSchmeme(intent)
    }

    /**
     * Reads the intent's data URI and then switches to the resulting tab. The switch sits in
     * finally, so it still runs when the URI is absent or its index is not a number.
     */
    private fun responseSchmeme(intent: Intent?) {

        try {
            val uri = intent?.data
            if (uri != null) {
                mIndexS = uri.getQueryParameter("index") ?: "0"
                homeidS = uri.getQueryParameter("homeId") ?: "0"
                // Only an index within the four tabs is taken: "2" gives 2, while "7" keeps the
                // previous mIndex. A non-numeric value throws here, which the empty catch
                // swallows.
                mIndex = mIndexS.toInt().takeIf { it in arrTabs.indices } ?: mIndex
            }
        } catch (e: Exception) {
        } finally {
            LogUtil.i("ddddfffffffffsss", "finally")
            // With no usable URI this re-applies the current tab; any index of 2 or 3 still goes
            // through the login check.
            switchToFragment(mIndex, true)
        }
    }

    //闪验sdk初始化
    private fun initShanYan() {
        // One-key login is only prepared for logged-out users.
        if (!PreferenceWarp.login) {

            //手机状态检测
            if (hasSimCard() && NetworkUtils.getDataEnabled(this)) {
                //双卡手机
                if (NetworkUtils.getAvailableSimCardCount(this) > 1) {
                    // Dual-SIM devices with a SIM and mobile data on skip initialisation entirely.
                    return
                } else {
                    // On a single-SIM OPPO device, initialisation is skipped when Wi-Fi is not
                    // connected.
                    if (RomUtil.isOppo()) {
                        if (oppoNoWift()) {
                            return
                        }
                    }

                }

            }

            // Reached when the device has no usable SIM, mobile data is off, or none of the skip
            // rules above matched. The init result is only logged.
            OneKeyLoginManager.getInstance()
                .init(applicationContext, AppConstant.appId, AppConstant.appKey, object :
                    InitListener {
                    override fun getInitStatus(code: Int, result: String) {
                        LogUtil.i("gasgsadgsadg", "init    " + code + "    " + result)
                    }
                })

            // Pre-fetches phone info after init; its status is ignored.
            OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
                override fun getPhoneInfoStatus(code: Int, result: String) {
                }
            })


            // Applies the login page UI built by ConfigUtils to the one-key login manager.
            initAuthenticationLogo()


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        EventBus.getDefault().register(this)
        // Flag on the application object marking that a main activity exists; onDestroy clears it.
        MyApplication.hadMainActivity = true
        // A userId of "0" is treated as logged out, so no push alias is registered for it.
        if (PreferenceWarp.userId !="0"){
            PushAgent.getInstance(this).setAlias(
                PreferenceWarp.userId,
                "idai", object : UTrack.ICallBack {
                    override fun onMessage(isSuccess: Boolean, message: String?) {
                    }
                }
            )
        }

        // Only logs whether the chat client has a previous login; the two messages read "already
        // logged in, can enter the conversation" and "not logged in, must log in first".
        if (ChatClient.getInstance().isLoggedInBefore()) {
            LogUtil.i("gdsagdsg", "//已经登录，可以直接进入会话界面");

        } else {
            LogUtil.i("gdsagdsg", "//未登录，需要登录后，再进入会话界面");
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tab order here defines the indices used everywhere else: tab_1 is 0 and tab_4 is 3.
        arrTabs = arrayListOf(
            findViewById(R.id.tab_1),
            findViewById(R.id.tab_2),
            findViewById(R.id.tab_3),
            findViewById(R.id.tab_4)
        )

        // After recreation the fragment manager already holds the old fragments, so they are
        // looked up by tag instead of being added again.
        if (savedInstanceState != null) {
            restoreFragment(savedInstanceState)
        } else {
            setTabFragment(0)
        }
        // Each click goes through setTabFragment, so clicking the tab already shown does nothing.
        arrTabs.forEachIndexed { index, radioButton ->
            radioButton.setOnClickListener { setTabFragment(index) }
        }
        initBottom()
        model.versionState.observe(this, Observer { data ->
            data?.let {
                // The update dialog appears only when the server's version_num exceeds the
                // installed version code; server 105 against installed 104 shows it, while 104
                // against 104 does not.
                if (it.version_num > DevicesUtil.getVersionCode()) {
                    UpdateFragment.showFragment(
                        this,
                        it.force_able,
                        it.pkg_location,
                        it.version,
                        it.update_content,
                        "com.cl.idaike"
                    )
                }
            }
        })
        model.updateVersion()
        // Runs after the initial tab is set up, so a launch deep link can replace tab 0 with its
        // own index.
        responseSchmeme(intent)
        permission()


    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unread count each time the screen returns to the foreground.
        model.unreadCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so that restoreFragment can read it back on recreation.
        outState.putInt("currTabIndex", mIndex);
        super.onSaveInstanceState(outState)
    }

    /**
     * Delivered on the main thread because handlers here touch views and fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMessage: BusMessage) {
        when (busMessage.what) {
            11 -> {
                // If tab 0 is already current, setTabFragment(0) does nothing.
                homeidS = "1"; setTabFragment(0)
            }
            12 -> {
                homeidS = "2"; setTabFragment(0)
            }
            13 -> {
                homeidS = "4";setTabFragment(0)
            }
            // Shows the home tab and then prepares one-key login.
            18 -> {
                setTabFragment(0)
                initShanYan()
            }
            // Goes through the same login gate as a tab click.
            21 -> setTabFragment(2)
            26 -> {
                model.unreadCount()
            }
            34 -> {
                startActivity(Intent(this, LoginoutPreActivity::class.java))
                overridePendingTransition(R.anim.fade, R.anim.hold)
            }
            // Finishes the activity with its exit animation after a 200 ms delay.
            35 -> {
                Observable.just(1)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribe(object : Consumer<Int> {
                        override fun accept(t: Int?) {
                            finish()
                            overridePendingTransition(R.anim.fade_out, R.anim.hold_out)
                        }


                    })
            }
        }
    }

    override fun onDestroy() {
        DevicesUtil.fixInputMethodManagerLeak(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // Cleared after super.onDestroy, so the flag stays true while teardown runs.
        MyApplication.hadMainActivity = false
    }

    /**
     * Restores the saved tab index (0 if missing) and re-binds the four fields to the fragments
     * the manager kept, then shows that tab.
     */
    private fun restoreFragment(savedInstanceState: Bundle) {
        mIndex = savedInstanceState.getInt("currTabIndex", 0)
        mHomeFragment =
            fragmentManager2.findFragmentByTag(HOME_FRAGMENT) as? HomeFragment
        mFindFragment =
            fragmentManager2.findFragmentByTag(FIND_FRAGMENT) as? FindFragment
        mOrderFragment =
            fragmentManager2.findFragmentByTag(ORDER_FRAGMENT) as? AcademyFragment
        mMineFragment =
            fragmentManager2.findFragmentByTag(MINE_FRAGMENT) as? MineFragment
        LogUtil.i("gadsgsdagsadgsad", "bbbbbbbbbb")
        switchToFragment(mIndex)
    }

    /**
     * Switches only when the index differs from the current one; otherwise alreadyAtFragment runs,
     * and it has no body.
     */
    internal fun setTabFragment(index: Int) =
        if (mIndex == index)
            alreadyAtFragment(mIndex)
        else {
            LogUtil.i("gadsgsdagsadgsad", "cccccc")
            switchToFragment(index)
        }


    private fun alreadyAtFragment(currentIndex: Int) {

    }

    /**
     * The change argument is not read in this body.
     */
    private fun switchToFragment(
        position: Int,
        change: Boolean = false
    ) = if ((position == 2 || position == 3) && !PreferenceWarp.login) {
        // Reverts the radio selection to the tab still shown, since a click has already checked
        // the refused one.
        arrTabs[mIndex].isChecked = true
        startActivity(Intent(this, LoginActivity::class.java))
    } else {
        val transaction =
            fragmentManager2.beginTransaction()
        // Hiding every known fragment first ensures at most one tab fragment stays visible.
        hideAllFragments(transaction)
        arrTabs[position].isChecked = true

            when (position) {
                0 -> {
                    if (mHomeFragment != null) {
                        transaction.show(mHomeFragment!!)
                    } else {
                        mHomeFragment= HomeFragment()
                        transaction.add(
                            R.id.frame_layout,
                            mHomeFragment!!, HOME_FRAGMENT
                        )
                    }
                    PVNewLogUtils.tab_spread()
                }
                1 -> {
                    // show is called inside the condition, so an existing fragment is shown there;
                    // a new one is created and tagged only when the field is null.
                    if (mFindFragment == null || transaction.show(mFindFragment!!) == null) {
                        mFindFragment = FindFragment()
                        transaction.add(
                            R.id.frame_layout,
                            mFindFragment!!, FIND_FRAGMENT
                        )
                    }
                    PVNewLogUtils.tab_discover()
                }
                2 -> {
                    if (mOrderFragment == null || transaction.show(mOrderFragment!!) == null) {
                        mOrderFragment = AcademyFragment()
                        transaction.add(
                            R.id.frame_layout,
                            mOrderFragment!!, ORDER_FRAGMENT
                        )
                    }
                    PVNewLogUtils.tab_order()
                }
                3 -> {
                    if (mMineFragment == null || transaction.show(mMineFragment!!) == null) {
                        mMineFragment = MineFragment()
                        transaction.add(
                            R.id.frame_layout,
                            mMineFragment!!, MINE_FRAGMENT
                        )
                    }
                    PVNewLogUtils.tab_mine()
                }
            }


        // Updated only on this branch, so a refused login-gated switch keeps the old index.
        mIndex = position
        // Allowing state loss lets switches requested from bus events or new intents commit even
        // after state has been saved, without throwing.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Puts each tab's selector drawable above its label at a fixed 20 dp square.
     */
    private fun initBottom() {
        val width = DevicesUtil.dpToPx(20f).toInt();
        val right = findViewById<RadioButton>(R.id.tab_1)
        val drawableRight = AppCompatResources.getDrawable(this, R.drawable.selector_1)
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon would not get the intended size.
        drawableRight?.setBounds(Rect(0, 0, width, width))
        right.setCompoundDrawables(null, drawableRight, null, null)
        val right1 = findViewById<RadioButton>(R.id.tab_2)
        val drawableRight1 = AppCompatResources.getDrawable(this, R.drawable.selector_2)
        drawableRight1?.setBounds(Rect(0, 0, width, width))
        right1.setCompoundDrawables(null, drawableRight1, null, null)
        val right2 = findViewById<RadioButton>(R.id.tab_3)
        val drawableRight2 = AppCompatResources.getDrawable(this, R.drawable.selector_3)
        drawableRight2?.setBounds(Rect(0, 0, width, width))
        right2.setCompoundDrawables(null, drawableRight2, null, null)
        val right3 = findViewById<RadioButton>(R.id.tab_4)
        val drawableRight3 = AppCompatResources.getDrawable(this, R.drawable.selector_4)
        drawableRight3?.setBounds(Rect(0, 0, width, width))
        right3.setCompoundDrawables(null, drawableRight3, null, null)
    }

    /**
     * Hides only fragments already created; null fields are skipped.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        LogUtil.i("gasdgdsagsadasd", "hideAllFragments")
        mHomeFragment?.let { transaction.hide(it); LogUtil.i("gasdgdsagsadasd", "mineFragment") }
        mFindFragment?.let { transaction.hide(it); LogUtil.i("gasdgdsagsadasd", "mFindFragment") }
        mOrderFragment?.let { transaction.hide(it); LogUtil.i("gasdgdsagsadasd", "mOrderFragment") }
        mMineFragment?.let { transaction.hide(it); LogUtil.i("gasdgdsagsadasd", "mMineFragment") }
    }

    //权限
    fun permission() {
        // Asks for the storage group and READ_PHONE_STATE together.
        XXPermissions.with(this as Activity).permission(Permission.Group.STORAGE)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, isAll: Boolean) {
                }

                override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                    // quick marks a permanent refusal: the toast asks the user to grant
                    // phone-state and SD-card permissions by hand, and the settings screen opens.
                    if (quick) {
                        ToastUtils.showToast("权限被被永久拒绝授权，请手动授予状态和SD卡权限")
                        PermissionSetting.execute(this@MainActivity)
                    } else {
                        // A plain refusal asks again at once, so the request repeats until it is
                        // granted or permanently refused.
                        permission()
                    }
                }
            })
    }

    /**
     * Finishes immediately; the double-press exit logic lives in onKeyDown.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun initAuthenticationLogo() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(applicationContext));
    }

    private fun hasSimCard(): Boolean {
        var result = true
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only an absent or unknown SIM counts as no card; every other state, locked ones
        // included, returns true.
        when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_ABSENT -> result = false; // 没有SIM卡
            TelephonyManager.SIM_STATE_UNKNOWN -> result = false;
        }
        return result;
    }


    /**
     * True only on OPPO devices without a Wi-Fi connection.
     */
    private fun oppoNoWift(): Boolean {
        if (RomUtil.isOppo()) {
            if (NetworkUtils.isWifiConnected(this)) {
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * it.
     */
    private var mExitTime = 0L
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exit needs two presses within 2000 ms: a press at 10000 ms records the time and
            // shows the hint, and a second press at 11500 ms (gap 1500) finishes.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis()
                ToastUtils.showToast("再按一次退出程序")
            } else {
                finish()
            }
            // Returning true consumes the back key here instead of passing it to the default
            // handling.
            return true
        }
        return super.onKeyDown(keyCode, event)

    }
}

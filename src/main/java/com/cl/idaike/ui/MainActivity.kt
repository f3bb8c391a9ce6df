/*
 * Hosts the app's bottom-tab main screen: a presenter swaps the tab fragments, and this activity
 * wires user actions and app-wide events to it. On creation it restores or opens the first tab,
 * binds the push alias for a logged-in user, and subscribes to the "login" and "relogin" event-bus
 * channels, which must be unsubscribed in onDestroy. It also observes the version and cache models
 * and then starts their requests. Tab taps are gated by login state, and the back key needs a
 * double press to exit.
 */
package com.cl.idaike.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import androidx.lifecycle.Observer

import coil.util.CoilUtils

import com.cj.util.ToastUtils
import com.cj.util.statusbar.StatusBarUtil
import com.cl.idaike.App
import com.cl.idaike.common.AppUpdateDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityMainBinding
import com.cl.idaike.present.MainPresenter
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.vm.AppVM
import com.cl.idaike.vm.OtherVM
import com.cl.idaike.webview.utils.CookieUtils
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.AppCacheModel
import com.cl.library.network.api.VersionInfo
import com.cl.library.utils.AppUtils
import com.cl.library.utils.GlideCacheUtil
import com.cl.library.utils.LogUtil
import com.cl.library.utils.MyDataCleanManager
import com.cl.library.view.BottomNavLayout
import com.example.library.extentions.dispatchDefault
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent
import com.umeng.message.UTrack

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class MainActivity : BaseToolbarActivity<ActivityMainBinding>(), BottomNavLayout.BottomTabClick,
        MainPresenter.SchemeTabCall {

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private var mExitTime: Long = 0
    /**
     * Kept in fields because observeForever is not tied to the lifecycle, so onDestroy needs the
     * same instances to remove them.
     */
    private var loginObserver: Observer<Boolean>? = null
    private var reloginObserver: Observer<Any>? = null

    override fun setBinding() = ActivityMainBinding.inflate(layoutInflater)
    /**
     * Lets the presenter store its fragment state, which initView hands back through
     * restoreFragment after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mainPresent.saveInstance(outState)
    }

    /**
     * The presenter handles the scheme in the new intent and may report a tab back through
     * schemeTabCall.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainPresent.responseSchmeme(intent, supportFragmentManager)
    }


    /**
     * Builds the screen on each creation and registers all observers before the version and cache
     * requests are started.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Stays true until onDestroy resets it.
        App.hadMainActivity = true
        StatusBarUtil.setSinkStatusBar(this, true)
        // A non-null bundle means recreation, so saved fragments are restored instead of opening
        // tab 0 again.
        if (savedInstanceState != null) {
            mainPresent.restoreFragment(savedInstanceState, supportFragmentManager)
        } else mainPresent.setTabFragment(0, supportFragmentManager)
        binding.navView.setBottomClickListenr(this)
        // The alias is bound only for a stored user id other than "0" or empty.
        if (MMKVUtil.decodeString(MMKVConstant.userId) != "0" && MMKVUtil.decodeString(MMKVConstant.userId) != ""){
            PushAgent.getInstance(this).setAlias(MMKVUtil.decodeString(MMKVConstant.userId), "blueWhale", object :
                UTrack.ICallBack {
                override fun onMessage(isSuccess: Boolean, message: String?) {
                    LogUtil.i("gdsgsadgsadgsadgasg","$isSuccess     $message")
                }
            })
        }
        //登录状态监听
        loginObserver = Observer<Boolean> {
            // On logout, tab 0 is selected and shown; on login, the alias is bound for the new
            // user id.
            if (!it) {
                binding.navView.tabCheck(0)
                mainPresent.setTabFragment(0, supportFragmentManager)
            }else{
                PushAgent.getInstance(this).setAlias(MMKVUtil.decodeString(MMKVConstant.userId), "blueWhale", object :
                    UTrack.ICallBack {
                    override fun onMessage(isSuccess: Boolean, message: String?) {
                        LogUtil.i("gdsgsadgsadgsadgasg","$isSuccess     $message")
                    }
                })
            }
        }
        LiveEventBus.get("login", Boolean::class.java).observeForever(loginObserver!!)

        //版本更新提示弹框
        appvm.verison.observe(this,object :Observer<VersionInfo>{
            override fun onChanged(t: VersionInfo?) {
                if (t!=null){
                    // The update dialog is shown only when update is positive; null or
                    // non-positive values are ignored.
                    if (t.update>0){
                        val df = AppUpdateDF(t)
                        df.show(supportFragmentManager, "updateDF")
                    }
                }
            }

        })
                // The version request is made once, one second after creation.
                Observable.just(1).delay(1000,TimeUnit.MILLISECONDS).dispatchDefault().subscribe(object :
            Consumer<Int> {
            override fun accept(t: Int?) {
               appvm.appVersion(0)
            }

        })

        // User info is fetched only when the login flag is stored as true.
        if (MMKVUtil.decodeBoolean(MMKVConstant.login)) appvm.getUserInfo_2()
        reloginObserver = object : Observer<Any> {
            // Any event on "relogin", whatever its payload, shows the toast, logs out and opens
            // the login page by scheme.
            override fun onChanged(t: Any?) {
                ToastUtils.showToast("登录状态失效，请重新登录")
                MMKVConstant.loginOut()
                RouteForward.schemeForward(this@MainActivity, "bluewhale://setting/login")
            }
        }
        LiveEventBus.get<Any>("relogin").observeForever(reloginObserver!!)
        //缓存更新
        appvm.appCacheModel.observe(this, object : Observer<AppCacheModel> {
            override fun onChanged(t: AppCacheModel?) {
                // Only status 1 triggers clearing, after which the server is told the update was
                // applied.
                if (t != null && t.status == 1) {
                    otherVM.clearCache()
                    appvm.appClearCacheUpdateStatus()
                }
            }

        })
        appvm.appClearCache()
    }

    /**
     * Created on first use; the observers in initView are the first access.
     */
    val appvm  by lazy { defaultViewModelProviderFactory.create(AppVM::class.java)}
    val mainPresent: MainPresenter by lazy { MainPresenter(this) }
    val otherVM by  lazy { defaultViewModelProviderFactory.create(OtherVM::class.java)}

    override fun setSupportActinBar() {
        StatusBarUtil.setDarkMode(this)
    }


    /**
     * Six taps in a row on tab 0 clear the app, image and Coil caches and the cookies, and reset
     * the count. Any other tab resets the count to 0. The login-only tab is 3 when the stored
     * check value is 1 and 2 otherwise. When the user is logged out, tapping it opens
     * LoginActivity and returns false without switching fragments.
     */
    override fun bottomItemClick(index: Int): Boolean {
        if (index==0){
            tapNum += 1
            if (tapNum > 5) {
                tapNum = 0
                MyDataCleanManager.clearAllCache()
                GlideCacheUtil.getInstance().clearImageAllCache(AppUtils.getContext())
                CoilUtils.createDefaultCache(AppUtils.getContext()).delete()
                CookieUtils.removeAllCookie()
                ToastUtils.showToast("缓存清除成功")
            }
        }else{
            tapNum =0
        }
        if (MMKVUtil.decodeInt(MMKVConstant.check) == 1) {
            if (index == 3 && !MMKVUtil.decodeBoolean(MMKVConstant.login)) {
                startActivity(Intent(this, LoginActivity::class.java))
                return false
            }
        } else {
            if (index == 2 && !MMKVUtil.decodeBoolean(MMKVConstant.login)) {
                startActivity(Intent(this, LoginActivity::class.java))
                return false
            }
        }
        mainPresent.setTabFragment(index, supportFragmentManager)
        binding.navView.tabCheck(index)
        return true
    }


    /**
     * Consecutive taps on tab 0, used by bottomItemClick.
     */
    var tapNum: Int = 0
    override fun schemeTabCall(index: Int) {
        // Negative indexes leave the selected tab as it is.
        if (index >= 0) binding.navView.tabCheck(index)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exits only if the last press was within 2000 ms. For example, presses at 10000 and
            // 11500 ms exit, but presses 2500 ms apart just show the hint again.
            if (System.currentTimeMillis() - mExitTime <= 2000) {
                finish()
            } else {
                mExitTime = System.currentTimeMillis()
                ToastUtils.showToast("再按一次退出程序")
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onStart() {
        super.onStart()
        Log.d("test111", "onStart: ddd")
        Log.d("test111", "onStart: " + supportFragmentManager.fragments.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the forever observers added in initView and clears the flag that initView set.
        loginObserver?.let { LiveEventBus.get("login", Boolean::class.java).removeObserver(it) }
        reloginObserver?.let { LiveEventBus.get<Any>("relogin").removeObserver(it) }
        App.hadMainActivity = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("test111", "onResume: ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("test111", "onPause: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d("test111", "onStop: ")
    }
}

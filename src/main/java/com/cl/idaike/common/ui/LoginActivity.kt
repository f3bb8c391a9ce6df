/*
 * Drives a phone-number login screen with three paths: an SMS verification code, WeChat
 * authorization, and carrier one-key login through OneKeyLoginManager. Text watchers on the phone
 * and code fields enable the login button, while LoginModel's LiveData (loginState, verifyState,
 * secondState) delivers results, starts the code countdown and triggers navigation. The one-key
 * SDK is set up only after storage and phone-state permissions are all granted. SIM, mobile-data,
 * dual-SIM and OPPO/Wi-Fi checks then decide whether it is initialised and whether its button is
 * shown. WeChat progress arrives as EventBus BusMessage events, so the activity registers in
 * initView and unregisters in onDestroy.
 */
package com.cl.idaike.common.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.cj.util.RomUtil
import com.cl.idaike.MainActivity
import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.common.model.LoginModel
import com.cl.idaike.common.net.NetworkUtils
import com.cl.idaike.mine.present.UserMethod
import com.cl.idaike.router.RouteForward
import com.cl.idaike.wxapi.WeChatUtil
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils
import com.example.library.constant.AppConstant
import com.example.library.permission.PermissionSetting
import com.example.library.utils.DataCheckUtils
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseToolbarActivity<ViewBinding>(R.layout.login_activity_layout), View.OnClickListener {

    /**
     * Extras of the launching intent, captured in onCreate.
     */
    var bundle: Bundle? = null
    var type: String = ""

    /**
     * Route to open after a successful login, read from the intent in initView; when it is null or
     * empty, finishActivity goes to MainActivity instead.
     */
    var scheme: String? = ""

    /**
     * Created lazily through a factory that builds LoginModel directly, so ViewModelProviders
     * keeps one instance per activity across configuration changes.
     */
    val loginModel: LoginModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return LoginModel() as T
            }
        }).get(LoginModel::class.java)
    }

    /**
     * Installs the layout's toolbar as the action bar and sets its title text.
     */
    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        val textView = findViewById<TextView>(R.id.toolbar_title)
        textView.text = getString(R.string.login_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in initView rather than here, so the check keeps unregistering
        // paired with a registration that actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = intent?.extras
    }


    companion object {
        /**
         * Stores the route under SCHEME for initView to read back; a null context builds the
         * intent but starts nothing.
         */
        fun forward(mConx: Context?, scheme: String) {
            var intent = Intent(mConx, LoginActivity::class.java)
            intent.putExtra(SCHEME, scheme)
            mConx?.startActivity(intent)
        }

        const val SCHEME = "scheme"
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Must be in place before any WeChat step, because handleMessge receives those results
        // only through EventBus.
        EventBus.getDefault().register(this)
        // Reads the route back with the same SCHEME key that forward writes.
        scheme = RouteForward.getQueryParams(intent, SCHEME)
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            // The login button is activated and clickable only when both trimmed fields are
            // non-empty; otherwise its listener is removed, so a click on it does nothing. For
            // example, a typed phone number with an empty code field falls through to the
            // deactivating lines.
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                if (!TextUtils.isEmpty(phone.trim())) {
                    val verifyCode = findViewById<EditText>(R.id.et_verify).text.toString()
                    if (!TextUtils.isEmpty(verifyCode.trim())) {
                        findViewById<TextView>(R.id.tv_login).isActivated = true
                        findViewById<TextView>(R.id.tv_login).setOnClickListener(this@LoginActivity)
                        return
                    }
                }
                findViewById<TextView>(R.id.tv_login).isActivated = false
                findViewById<TextView>(R.id.tv_login).setOnClickListener(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<EditText>(R.id.et_verify).addTextChangedListener(object : TextWatcher {
            // Mirrors the phone watcher's enabling rule from the code field's side and also
            // auto-submits.
            override fun afterTextChanged(s: Editable?) {
                val verifyCode = s.toString().trim()
                if (!TextUtils.isEmpty(verifyCode)) {
                    val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                    if (!TextUtils.isEmpty(phone)) {
                        findViewById<TextView>(R.id.tv_login).isActivated = true
                        findViewById<TextView>(R.id.tv_login).setOnClickListener(this@LoginActivity)
                    } else {
                        findViewById<TextView>(R.id.tv_login).isActivated = false
                        findViewById<TextView>(R.id.tv_login).setOnClickListener(null)
                    }
                    // Exactly four trimmed characters submit at once, even when the phone field is
                    // empty; in that case login's own check decides whether anything is sent.
                    if (verifyCode.length == 4) {
                        login()
                    }
                } else {
                    findViewById<TextView>(R.id.tv_login).isActivated = false
                    findViewById<TextView>(R.id.tv_login).setOnClickListener(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A result with normal data and no bind data is a finished login, so user info is stored
        // and the flow completes. Any other non-null result opens BindPhoneActivity with the bind
        // authId, or with an empty id when bind is null.
        loginModel.loginState.observe(this, Observer {
            hideLoading()
            if (it != null) {
                if (it.bind == null && it.normal != null) {
                    it.normal?.let { it1 -> UserMethod.initUserInfo(it1) }
                    finishActivity()
                } else {
                    ToastUtils.showToast(R.string.bindphone_wechat)
                    BindPhoneActivity.startActivity(
                        this,
                        it?.bind?.authId ?: ""
                    )
                }
            }
        })

        loginModel.verifyState.observe(this, Observer {
            hideLoading()
            // An empty string starts the countdown through startVerify; any other value only
            // clears the loading indicator.
            if (TextUtils.equals(it, "")) {
                loginModel.startVerify()
            }
        })
        loginModel.secondState.observe(this, Observer {
            // The value counts elapsed seconds. At 60 the button is re-enabled with its original
            // label. Below 60 the label shows the remaining time, so 45 gives "15s", and the first
            // tick removes the click listener. Here activated marks a running countdown, unlike
            // tv_login, where activated means clickable.
            if (it != null && it == 60L) {
                findViewById<TextView>(R.id.tv_verify).isActivated = false
                findViewById<TextView>(R.id.tv_verify).setOnClickListener(this)
                findViewById<TextView>(R.id.tv_verify).setText(R.string.register_get_verifycode)
            } else {
                findViewById<TextView>(R.id.tv_verify).text = "${60 - it!!}s"
                if (!findViewById<TextView>(R.id.tv_verify).isActivated) {
                    findViewById<TextView>(R.id.tv_verify).isActivated = true
                    findViewById<TextView>(R.id.tv_verify).setOnClickListener(null)
                }
            }
        })

        // Builds the agreement text as clickable spans whose callbacks open the two rule pages;
        // the LinkMovementMethod set below is what lets those span clicks register.
        var xieyi = loginModel.initXieyiSpan(object : LoginModel.Callback {
            override fun register() {
                RouteForward.schemeForward(
                    this@LoginActivity,
                    "https://www.app.example/v2/App/protocol/authRule"
                )
            }

            override fun user() {
                RouteForward.schemeForward(
                    this@LoginActivity,
                    "https://www.app.example/v2/App/Protocol/useRule"
                )
            }
        })
        findViewById<TextView>(R.id.tv_xieyi).text = xieyi
        findViewById<TextView>(R.id.tv_xieyi).movementMethod = LinkMovementMethod.getInstance()



        // tv_login is not wired here; only the text watchers attach its listener.
        findViewById<TextView>(R.id.tv_verify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_phone).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.wechat_image_view).setOnClickListener(this)

        // Starts the chain that may set up one-key login; nothing in the SDK is initialised before
        // this grant.
        requestPermission1()
    }


    /**
     * Requests the storage group and READ_PHONE_STATE together. A permanent denial shows a toast
     * and opens the settings screen, and an ordinary denial asks again. Only when every permission
     * is granted does it set up the SDK and decide whether tv_phone is shown.
     */
    private fun requestPermission1() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .permission(Permission.READ_PHONE_STATE)
            .request(object : OnPermission {
                override fun noPermission(denied: List<String?>, never: Boolean) {
                    if (never) {
                        ToastUtils.showToast("权限被被永久拒绝授权，请手动授予状态和SD卡权限")
                        PermissionSetting.execute(this@LoginActivity)
                    } else {
                        requestPermission1()
                    }
                }

                override fun hasPermission(granted: List<String?>, all: Boolean) {
                    if (all) {
                        initShanYan()
                        checkNetWork()
                    }
                }
            })

    }


    /**
     * Skipped entirely once a login has been recorded. With a ready SIM and mobile data on, it
     * also returns early for more than one available SIM, or for an OPPO device not on Wi-Fi. With
     * no SIM or with data off, initialisation still goes ahead.
     */
    private fun initShanYan() {
        if (PreferenceWarp.login) {
            return
        }
        if (hasSimCard()) {
            if (NetworkUtils.getDataEnabled(this)) {
                if (NetworkUtils.getAvailableSimCardCount(this) > 1) {
                    return
                } else {
                    if (RomUtil.isOppo() && oppoNoWift()) {
                        return
                    }
                }
            }
        }
        // Initialises the SDK, prefetches phone info, then applies the authorization page theme;
        // the init status is only logged and the prefetch result is ignored.
        OneKeyLoginManager.getInstance()
            .init(applicationContext, AppConstant.appId, AppConstant.appKey, object : InitListener {
                override fun getInitStatus(code: Int, result: String?) {
                    LogUtil.i("gasgsadgsadg", "init    " + code + "    " + result)
                }
            })
        //预取手机号相关信息
        OneKeyLoginManager.getInstance().getPhoneInfo(GetPhoneInfoListener { _, _ -> })

        initAuthenticationLogo()
    }

    /**
     * Applies the theme that ConfigUtils builds to the SDK's authorization page.
     */
    private fun initAuthenticationLogo() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(applicationContext))
    }

    /**
     * tv_phone stays visible only with a ready SIM, mobile data enabled and at most one available
     * SIM. In that case the authorization page opens at once on non-OPPO devices, and on OPPO only
     * when Wi-Fi is not connected. Every other case hides the button.
     */
    fun checkNetWork() {
        if (hasSimCard()&& NetworkUtils.getDataEnabled(this)) {
            if (NetworkUtils.getAvailableSimCardCount(this) > 1) {
                findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
                return
            } else {
                if (RomUtil.isOppo()) {
                    if (oppoNoWift()) {
                        shanyanLogin()
                    }
                } else {
                    shanyanLogin()
                }
                findViewById<TextView>(R.id.tv_phone).visibility = View.VISIBLE
                return
            }
        } else {
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
        }

    }

    /**
     * Clears any loading indicator whenever another screen comes to the front.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * Each request branch shows loading before an asynchronous call; the LiveData observers or
     * handleMessge hide it again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wechat_image_view -> {
                PVNewLogUtils.pv_wechat_login()
                LogUtil.i("gasgsadgsadg", "222222222")
                showLoading()
                WeChatUtil.getInstrance().loginWeChat()
            }
            R.id.tv_verify -> {
                val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                // A code is requested only for a number that DataCheckUtils accepts, and the reply
                // arrives through verifyState.
                if (DataCheckUtils.checkPhoneNum(phone)) {
                    LogUtil.i("gasgsadgsadg", "11111111111")
                    showLoading()
                    loginModel.verifyCode(phone)
                }
            }
            R.id.tv_login -> {
                login()
            }
            R.id.tv_phone -> {
                LogUtil.i("gasgsadgsadg", "cccccccccccccc")

                shanyanLogin()
            }
        }
    }


    /**
     * On Android 6.0 and later, a missing READ_PHONE_STATE grant hides the entry and nothing
     * opens. Otherwise it initialises the manager and opens the authorization page with the
     * arguments as they stand, and the outcome comes back through dataProcessing.
     */
    private fun shanyanLogin() {
        PVNewLogUtils.btn_direct_login_old()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasReadPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
                return
            }
        }
        showLoading()
        try {
            OneKeyLoginManager.getInstance().init()
            OneKeyLoginManager.getInstance().openLoginAuth(
                false,
                10,
                object : OpenLoginAuthListener {
                    override fun getOpenLoginAuthStatus(code: Int, result: String?) {
                    }
                },
                OneKeyLoginListener { code, result -> dataProcessing(code, result) })
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by the login button and the four-digit auto-submit. DataCheckUtils validates the
     * phone and code pair before loginModel.login is called, and the result arrives in loginState.
     */
    private fun login() {
        PVNewLogUtils.btn_passwad_old()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
        if (DataCheckUtils.checkVerifyCode(phone, verifyCode)) {
            LogUtil.i("gasgsadgsadg", "4444444444444444")
            showLoading()
            loginModel.login(phone, verifyCode)
        }
    }

    /**
     * 进行点击授权页返回监听
     *
     * @param code   返回码
     * @param result 各种状态下返回的数据，如token，运营商等
     */
    private fun dataProcessing(code: Int, result: String) {
        //一键登录授权成功
        if (code == 1000) {
            // Only code 1000 is acted on: the SDK's page is closed and result is handed as it
            // stands to loginOnkey, whose outcome arrives in loginState. Every other code is
            // ignored.
            try {
                LogUtil.i("gasgsadgsadg", "55555555555555555555")
                showLoading()
                OneKeyLoginManager.getInstance().finishAuthActivity()
                loginModel.loginOnkey(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the main thread, so views can be touched. Code 3 passes the string form of obj to
     * getToken, and 10 opens BindPhoneActivity without an auth id. Code 4 only hides loading, 16
     * and 9 complete the flow (9 also hides loading), and unlisted codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessge(busMessage: BusMessage) {
        when (busMessage.what) {
            3 -> {
                LogUtil.i("gasgsadgsadg", "66666666666666")
                showLoading()
                loginModel.getToken(busMessage.obj.toString())
            }
            10 -> {
                hideLoading()
                startActivity(Intent(this, BindPhoneActivity::class.java))
            }
            4 -> {
                hideLoading()
            }
            16 -> {
                finishActivity()
            }
            9 -> {
                hideLoading()
                finishActivity()
            }
        }
    }

    /**
     * Posts BusMessage 2 and then 1 to other subscribers and records the login, which also makes
     * initShanYan skip on later visits. It then opens MainActivity when there is no route, or else
     * the URL-decoded route, where "a%2Fb" becomes "a/b", and finally closes this screen.
     */
    private fun finishActivity() {
        EventBus.getDefault().post(BusMessage(2))
        EventBus.getDefault().post(BusMessage(1))
        PreferenceWarp.login = true
        if(TextUtils.isEmpty(scheme)){
            //没有跳转路由时进入主页面
            startActivity(Intent(this, MainActivity::class.java))
        }else{
            RouteForward.schemeForward(this,URLDecoder.decode(scheme,"utf-8"))
        }
        finish()
    }

    /**
     * 判断sim卡是否准备好
     *
     * @return true 为准备好
     */
    private fun hasSimCard(): Boolean {
        // Only ABSENT and UNKNOWN count as having no SIM; any other state, including locked states
        // such as PIN_REQUIRED, returns true.
        val telephonyManager: TelephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState: Int = telephonyManager.simState
        var result = true
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> result = false
            TelephonyManager.SIM_STATE_UNKNOWN -> result = false
        }
        return result;
    }

    /**
     * 判断是否为oppo手机且没找连接wifi
     */
    private fun oppoNoWift(): Boolean {
        // True only on an OPPO ROM that is not currently connected to Wi-Fi.
        val isOppo: Boolean = RomUtil.isOppo()
        val isWifiConnected: Boolean = NetworkUtils.isWifiConnected(this)
        return isOppo && !isWifiConnected
    }

}

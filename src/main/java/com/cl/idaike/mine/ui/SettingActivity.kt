/*
 * Runs the account settings screen: it shows the avatar, nickname, phone, WeChat binding,
 * real-name state, version and cache size, and it sends taps to dialogs, other screens or the
 * SettingModel. Results come back by three paths, which are LiveData observers on the model,
 * EventBus messages posted by the dialogs and the WeChat login, and activity results from the
 * image picker and the cropper. Many observers also copy server values into PreferenceWarp, and
 * later clicks read those saved values back, so the order of writes matters. Changing an avatar
 * runs through a permission request, Matisse picking (request 1), UCrop cropping and then
 * model.uploadHeadImage.
 */
package com.cl.idaike.mine.ui

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.mine.model.SettingModel
import com.cl.idaike.mine.model.SettingResposity
import com.cl.idaike.mine.present.SettingPresent
import com.cl.idaike.router.RouteForward
import com.cl.idaike.wxapi.WeChatUtil
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.cl.library.utils.MatisseImageLoader
import com.cl.library.image.GlideUtils
import com.cl.library.libs.ycupdatelib.UpdateFragment
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DevicesUtil
import com.cj.util.ToastUtils
import com.cl.library.view.CircleImageView
import com.example.library.permission.PermissionSetting
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.entity.CaptureStrategy
import com.yalantis.ucrop.UCrop

import java.io.File
import java.net.URI
import java.net.URISyntaxException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click listener, and onClick dispatches on the view id. The view_verify
 * row gets this listener only while the user is not verified.
 */
class SettingActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_setting_layout), View.OnClickListener {
    //验真真实姓名
    val dfverify: VerifyDf by lazy { VerifyDf() }
    //修改昵称
    val nickverify: NickNameDf by lazy { NickNameDf() }
    //修改微信号
    val wechatInputdf: NickNameDf by lazy { NickNameDf() }
    //退出登录
    val loginoutdf: LoginOutDf by lazy { LoginOutDf() }
    /**
     * Built on first use from two permission prompt strings. It is only used in onActivityResult
     * to start cropping the picked photo.
     */
    val present: SettingPresent by lazy {
        val string1: String = getString(R.string.permission_camera_requst)
        val string2: String = getString(R.string.ermission_camerae)
        return@lazy SettingPresent(string1, string2)
    }

    companion object {
        /**
         * Takes any Context, but a non-Activity context may need FLAG_ACTIVITY_NEW_TASK, and this
         * intent does not set that flag.
         */
        fun startActivity(activity: Context) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar));
        val title = findViewById<TextView>(R.id.toolbar_title);
        title.text = getString(R.string.setting_title)
    }

    /**
     * Registers on EventBus before anything else so that messages from dialogs reach
     * onMessageEvent. onDestroy removes that registration.
     */
    override fun initView(bundle: Bundle?) {
        EventBus.getDefault().register(this);
        findViewById<View>(R.id.view_img).setOnClickListener(this)
        findViewById<View>(R.id.view_nickname).setOnClickListener(this)
        findViewById<View>(R.id.view_phone).setOnClickListener(this)
        findViewById<View>(R.id.view_wechat).setOnClickListener(this)
        findViewById<View>(R.id.view_version).setOnClickListener(this)
        findViewById<View>(R.id.view_cache).setOnClickListener(this)
        findViewById<View>(R.id.view_aboutus).setOnClickListener(this)
        findViewById<View>(R.id.view_xieyi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)
        findViewById<View>(R.id.view_inputwt).setOnClickListener(this)
        // Fills the screen at once from the cached PreferenceWarp values, and the settingState
        // observer below refreshes them from the server.
        GlideUtils.loadheadImage(this, PreferenceWarp.headImg, findViewById<CircleImageView>(R.id.civ_avtar))
        findViewById<TextView>(R.id.tv_username).text = PreferenceWarp.username
        findViewById<TextView>(R.id.tv_idai).text = PreferenceWarp.userId
        findViewById<TextView>(R.id.tv_versio).text = DevicesUtil.getVersionName()
        //以下是监听逻辑
        model.headState.observe(this, Observer {
            // Only saves the new avatar URL. The image view was already updated in
            // onActivityResult.
            if (it != null) {
                PreferenceWarp.headImg = it.img_url ?: ""
            }
        })
        model.cacheState.observe(this, Observer {
            if (it != null) {
                findViewById<TextView>(R.id.tv_clearcach).text = it
            }
        })
        model.versionState.observe(this, Observer {
            // Loading is hidden before the null check, so a null result still clears the spinner
            // started in onClick.
            hideLoading()
            if (it != null) {
                // An update is offered only when the server code is strictly higher. For example,
                // 12 against an installed 11 shows UpdateFragment, and 11 against 11 shows the
                // up-to-date toast.
                if (it.version_num > DevicesUtil.getVersionCode()) {
                    UpdateFragment.showFragment(this@SettingActivity, it.force_able, it.pkg_location, it.version, it.update_content, "com.cl.idaike")
                } else {
                    //已升级到最新版本
                    ToastUtils.showToast(R.string.version_lastest)
                }
            }
        })
        model.settingState.observe(this, Observer {
            if (it != null) {
                // A missing phone is saved as an empty string, and a missing hasBindWx is saved as
                // "0", which later code reads as unbound.
                PreferenceWarp.phone = it.phone ?: ""
                PreferenceWarp.bindWx = it.hasBindWx ?: "0"
                val phone = it.phone ?: ""
                // Masks the middle four digits of numbers that have at least 11 characters. For
                // example, "12345678901" becomes "123****8901", and any characters after the 11th
                // are dropped. Shorter values are shown as they are.
                findViewById<TextView>(R.id.tv_mobilephone).text = if (phone.length >= 11) "${phone.substring(0, 3)}****${phone.substring(7, 11)}" else phone
                // Reads back the flag it just stored, so the label matches what onClick will check
                // for the WeChat row.
                if (PreferenceWarp.bindWx == "0") {
                    findViewById<TextView>(R.id.tv_wechat_bind).text = getString(R.string.wechat_unbind)
                } else {
                    findViewById<TextView>(R.id.tv_wechat_bind).text = it.wechat_name ?: ""
                }
                PreferenceWarp.wechatNum = it.wxNum ?: ""
                findViewById<TextView>(R.id.tv_inputwt_hint).text = it.wxNum
                // TextUtils.isEmpty treats null as empty, so a missing id_card also gives "0".
                if (TextUtils.isEmpty(it.id_card)) {
                    PreferenceWarp.verify = "0"
                } else PreferenceWarp.verify = "1"
                // When verified, the arrow is hidden and the listener is removed, so the row stops
                // responding. Message 15 makes the same change.
                if (PreferenceWarp.verify == "1") {
                    findViewById<TextView>(R.id.tv_veri).text = getString(R.string.mine_info_realname_cer)
                    findViewById<AppCompatImageView>(R.id.iv_verify_more).visibility = View.GONE
                    findViewById<View>(R.id.view_verify).setOnClickListener(null)
                } else {
                    findViewById<TextView>(R.id.tv_veri).text = getString(R.string.mine_info_realname_uncer)
                    findViewById<AppCompatImageView>(R.id.iv_verify_more).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_verify).setOnClickListener(this)
                }
            }
        })
        model.bindState.observe(this, Observer {
            hideLoading()
            if (it != null) {
                // A non-null result means binding worked. The flag is set to "1" so the next tap
                // on the WeChat row offers unbinding.
                PreferenceWarp.bindWx = "1"
                findViewById<TextView>(R.id.tv_wechat_bind).text = it
            }
        })

        // Both loads start only after every observer is attached, so their first results are not
        // missed.
        model.caculateCacheSize()
        model.settingData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_img -> {
                requestPermisson()
            }
            R.id.view_nickname -> {
                nickverify.setType(1)
                nickverify.show(supportFragmentManager, "dfnickname")
            }
            R.id.view_phone -> {
                startActivity(Intent(this, ChangePhoneOneActivity::class.java))
            }
            // When unbound, this starts the WeChat login. The authorisation comes back as bus
            // message 3, which then calls model.bindWx.
            R.id.view_wechat -> {
                if (PreferenceWarp.bindWx == "0") {
                    WeChatUtil.getInstrance().loginWeChat()
                } else {
                    //解绑
                    UnBindWxDf().show(supportFragmentManager, "unbindexdf")
                }
            }
            // The loading view shown here is hidden in the versionState observer, and in no other
            // place.
            R.id.view_version -> {
                showLoading()
                model.updateVersion()
            }
            R.id.view_cache -> {
                model.clearCache()
            }
            R.id.view_aboutus -> {
                RouteForward.schemeForward(this, "https://www.company.example/App/Purchase/about")
            }
            R.id.view_xieyi -> {
                RouteForward.schemeForward(this, "https://www.company.example/v2/App/protocol/authRule")
            }
            // Logs the tap before showing the logout confirmation.
            R.id.tv_logout -> {
                PVNewLogUtils.btn_out()
                loginoutdf.show(supportFragmentManager, "loginoutdf")

            }
            // Reached only while view_verify has a listener, which means the user is not yet
            // verified.
            R.id.view_verify -> {
                dfverify.show(supportFragmentManager, "dfverify")

            }
            // Uses the same dialog class as the nickname row. The type passed (1 or 2) selects
            // which field it edits.
            R.id.view_inputwt -> {
                wechatInputdf.setType(2)
                wechatInputdf.show(supportFragmentManager, "wechatInputdf")
            }

        }
    }

    //请求权限
    fun requestPermisson() {
        //请求相机权限并且申请读写sd卡权限
        XXPermissions.with(this).permission(Permission.Group.STORAGE).permission(Permission.CAMERA).request(object : OnPermission {
            override fun hasPermission(granted: MutableList<String>?, isAll: Boolean) {
                // When only part of the permissions is granted, nothing happens here, and the
                // picker opens only when storage and camera are both granted.
                if (isAll) {
                    //已经获取了所有权限，开始选择图片
                    Matisse.from(this@SettingActivity)
                            .choose(MimeTypeManager.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "com.cl.idaike.fileprovider"))
                            .maxSelectable(1)
                            .spanCount(3)
                            .gridExpectedSize(
                                    resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(MatisseImageLoader())
                            .forResult(1);
                }
            }

            // When quick is true the user has refused for good, so the user is sent to the system
            // settings. Otherwise the request is asked again, which repeats until the user grants
            // it or refuses for good.
            override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                if (quick) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予拍照,SD卡权限")
                    //跳转设置权限页面
                    PermissionSetting.execute(this@SettingActivity)
                } else {
                    //获取权限失败
                    requestPermisson()
                }
            }
        })
    }

    /**
     * Runs on the main thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMessage: BusMessage) {
        // The codes come from other screens and dialogs. Codes not listed here are ignored.
        when (busMessage.what) {
            // obj is turned into a string and passed to bindWx, and bindState later hides the
            // loading view.
            3 -> {//微信授权成功通知绑定
                showLoading()
                model.bindWx(busMessage.obj.toString())
            }
            14 -> {//修改昵称成功
                findViewById<TextView>(R.id.tv_username).text = PreferenceWarp.username
            }
            // Changes only the label. The bindWx preference is not updated here.
            17 -> {
                findViewById<TextView>(R.id.tv_wechat_bind).text = getString(R.string.wechat_unbind)
            }
            19 -> {
                findViewById<TextView>(R.id.tv_inputwt_hint).text = PreferenceWarp.wechatNum
            }
            15 -> {//验证身份信息成功

                findViewById<TextView>(R.id.tv_veri).text = getString(R.string.mine_info_realname_cer)
                findViewById<AppCompatImageView>(R.id.iv_verify_more).visibility = View.GONE
                findViewById<View>(R.id.view_verify).setOnClickListener(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering twice if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * The factory builds a SettingModel with a new SettingResposity. ViewModelProviders returns
     * the same instance across configuration changes, so the observers in initView reattach to the
     * data that already exists.
     */
    val model: SettingModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SettingModel(SettingResposity()) as T
            }
        }).get(SettingModel::class.java)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent ends the method early, so the UCrop error branch below also needs data to
        // be present.
        data ?: return
        // Request code 1 matches forResult(1) in requestPermisson.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val pathResult = Matisse.obtainPathResult(data) as ArrayList<String>
            // maxSelectable(1) limits the result to one path, and any other count is ignored.
            if (pathResult.size == 1) {
                //开始裁剪
                try {
                    // Errors from starting the crop are only printed, and the avatar stays the
                    // same.
                    present.cropPhoto(this, pathResult.get(0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //获取
            val resultUri = UCrop.getOutput(data)
            // Shows the cropped image straight away, before the upload is done.
            findViewById<CircleImageView>(R.id.civ_avtar).setImageURI(resultUri)
            val file: File
            try {
                // The URI is turned into a File through java.net.URI, which needs a file-scheme
                // URI. A malformed URI is caught and no upload is sent.
                file = File(URI(resultUri.toString()))
                GlideUtils.loadheadImage(this, file.absolutePath ?: "", findViewById<CircleImageView>(R.id.civ_avtar))
                //开始上传头像
                model.uploadHeadImage(file)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Falls back to a fixed message when UCrop gives no error or the error has no message.
            ToastUtils.showToast(UCrop.getError(data)?.message ?: "裁剪失败")
        }
    }

}

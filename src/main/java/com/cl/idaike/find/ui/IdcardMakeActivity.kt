/*
 * Lets the user preview and save a business card in one of two layouts. onResume shows loading and
 * requests the card info. The info observer copies its fields into this activity's state and then
 * requests the backgrounds, and the backgrounds observer hides loading and redraws the preview
 * through styleChange. Tapping the head image starts photo selection; the chosen image is cropped,
 * and the crop is kept as mIconFile and shown at once. Apply uploads that file first when present,
 * and the upload observer then saves the style, background and icon path; a "1" reply closes the
 * screen and opens the card display scheme.
 */
package com.cl.idaike.find.ui

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.IdcardInfoBean
import com.cl.idaike.find.adapter.FindActivityAdapter
import com.cl.idaike.find.model.IdcardMakeModel
import com.cl.idaike.find.model.IdcardMakeRespository
import com.cl.idaike.mine.present.SettingPresent
import com.cl.idaike.router.RouteForward
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.image.GlideUtils
import com.cl.library.libs.QRCodeUtil.QRCodeUtil
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils
import com.matisse.Matisse
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.activity_make_idcard_layout.*

import java.io.File
import java.net.URI
import java.net.URISyntaxException

/**
 *  功能描述：名片风格
 */
class IdcardMakeActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_make_idcard_layout) {

    val shareView by lazy { CommonShareView() }

    /**
     * Built with the camera permission strings; it starts both the photo selection and the crop
     * that onActivityResult handles.
     */
    val present by lazy {
        SettingPresent(
            getString(R.string.permission_camera_requst),
            getString(R.string.ermission_camerae)
        )
    }

    /**
     * Set only after a successful crop. When non-null, apply uploads it before saving, and
     * styleChange shows it in place of mIconPath.
     */
    var mIconFile: File? = null
    var mSelectBg: String? = ""
    var mWechatName: String? = ""
    var mIntro: String? = ""
    var mQrcodeUrl: String? = ""
    var mAcademic: String? = ""
    /**
     * styleChange shows the style1 views only when this is 1. A value of 0, -1 or anything else
     * shows the style2 views.
     */
    var mStyleIndex = 0
    var mName: String? = ""
    var mIconPath: String? = ""
    /**
     * Makes sure the server's background and style index are applied only on the first info
     * delivery. A reload from onResume then keeps the user's unsaved style choice but still
     * refreshes the personal fields.
     */
    private var mStyleLoaded = false
    override fun setSupportActinBar() {
        setSupportActionBar(findViewById(R.id.toolBar) as Toolbar)
        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = "定制专属名片"
    }

    val adapter by lazy { FindActivityAdapter(this) }
    /**
     * The custom factory builds IdcardMakeModel with a new repository. Because the model is lazy,
     * it is first created when initView subscribes to it.
     */
    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = IdcardMakeModel(IdcardMakeRespository()) as T
        })[IdcardMakeModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        model.idcardInfoState.observe(this, Observer<IdcardInfoBean> {
            it?.let {
                if (!mStyleLoaded) {
                    it.bg_url?.let {
                        if (!TextUtils.isEmpty(it)) {
                            mSelectBg = it
                        }
                    }
                    // A missing style_index becomes -1, which styleChange renders the same as 0.
                    mStyleIndex = it.style_index ?: -1
                    mStyleLoaded = true
                }
                mWechatName = it.wechat
                mName = it.realname
                mIntro = it.intro
                mIconPath = it.icon
                mQrcodeUrl = it.qrcode
                mAcademic = it.academic
                // The backgrounds request follows every info delivery. Its observer is the one
                // that hides loading and redraws, so the preview updates only after both requests
                // return.
                model.getIdcardBg()
            }
        })
        model.ibgsState.observe(this, Observer {
            hideLoading()
            styleChange()
        })

        iv_style1.setOnClickListener {
            mStyleIndex = 0
            styleChange()
        }
        iv_style2.setOnClickListener {
            mStyleIndex = 1
            styleChange()
        }

        tv_edit_info.setOnClickListener {
            if (ClickUtil.canClick()) {
                startActivity(Intent(this, IdcardInfoActivity::class.java))
            }
        }

        // pick a new head image; the result comes back in onActivityResult
        iv_icon.setOnClickListener {
            present.selectPhoto(this)
        }
        // Only the reply "1" counts as saved. Any other reply just hides loading and leaves the
        // screen open for another try.
        model.idcardInfoPutState.observe(this, Observer<String> {
            hideLoading()
            if (it == "1") {
                ToastUtils.showToast("保存成功")
                finish()
                RouteForward.schemeForward(this, "idaiapp://find/cardshow")
            }
        })

        // An empty URL means the upload produced nothing, so loading is hidden and no save is
        // sent. mIconFile is kept, so the next apply uploads the same file again.
        model.uploadImgState.observe(this, Observer<String> {
            if (!TextUtils.isEmpty(it)) {
                mIconPath = it
                model.idcardStylePut(mStyleIndex, mSelectBg, mIconPath)
            } else {
                hideLoading()
            }
        })

        // A WeChat name is required. With a cropped file the save takes two steps (upload, then
        // put from the upload observer); otherwise the current mIconPath is sent directly.
        tv_apply.setOnClickListener {
            if (TextUtils.isEmpty(mWechatName)) {
                ToastUtils.showToast("请先完善对外信息")
                return@setOnClickListener
            }
            mIconFile?.let {
                showLoading()
                model.uploadIdcardIcon(it)
            } ?: kotlin.run {
                showLoading()
                model.idcardStylePut(mStyleIndex, mSelectBg, mIconPath)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including from IdcardInfoActivity, so edited info
        // is reloaded each time.
        showLoading()
        model.idcardInfo()
    }

    private fun styleChange() {
        // The QR bitmap is rebuilt from mQrcodeUrl on each redraw at size 330, so a changed QR URL
        // appears after the next info load.
        val qrcode = QRCodeUtil.createQRCodeBitmap(mQrcodeUrl, 330, "0")
        if (mStyleIndex == 1) {
            style1.visibility = View.VISIBLE
            style2.visibility = View.GONE
            iv_style1.isEnabled = true
            iv_style2.isEnabled = false
            GlideUtils.loadImageView(this, mSelectBg ?: "", styel1_bg)
            // A freshly cropped local file takes priority over the stored icon URL, so the new
            // head image is previewed before it is uploaded.
            if (mIconFile != null) {
                GlideUtils.loadheadImage(this, mIconFile!!.absolutePath, R.drawable.idcard_head, style1_icon)
            } else {
                GlideUtils.loadheadImage(this, mIconPath ?: "", R.drawable.idcard_head, style1_icon)
            }
            style1_qrcode.setImageBitmap(qrcode)
            style1_intro.text = mIntro
            style1_acoupon.text = mAcademic
            if (TextUtils.isEmpty(mName)) {
                style1_name.text = "未填写"
            } else {
                style1_name.text = mName
            }

            // The phone number comes from local preferences, not from the card info.
            style1_phone.text = "手机号：" + PreferenceWarp.getPhone()
            if (TextUtils.isEmpty(mWechatName)) {
                style1_wechat.text = "微信号：未填写"
            } else {
                style1_wechat.text = "微信号：" + mWechatName
            }
        } else {
            style1.visibility = View.GONE
            style2.visibility = View.VISIBLE
            iv_style1.isEnabled = false
            iv_style2.isEnabled = true
            GlideUtils.loadImageView(this, mSelectBg ?: "", styel2_bg)

            if (mIconFile != null) {
                GlideUtils.loadheadImage(this, mIconFile!!.absolutePath, R.drawable.idcard_head, style2_icon)
            } else {
                GlideUtils.loadheadImage(this, mIconPath ?: "", R.drawable.idcard_head, style2_icon)
            }
            style2_qrcode.setImageBitmap(qrcode)
            style2_acoupon.text = mAcademic
            style2_intro.text = mIntro
            if (TextUtils.isEmpty(mName)) {
                style2_name.text = "未填写"
            } else {
                style2_name.text = mName
            }

            style2_phone.text = "手机号：" + PreferenceWarp.getPhone()
            if (TextUtils.isEmpty(mWechatName)) {
                style2_wechat.text = "微信号：未填写"
            } else {
                style2_wechat.text = "微信号：" + mWechatName
            }
        }
    }

    /**
     * Handles two steps in turn. Request code 1 carries the selection result, which is passed on
     * to cropping only when exactly one path is returned. UCrop.REQUEST_CROP then carries the
     * cropped output.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                val mSelectList = Matisse.obtainPathResult(data) as ArrayList<String>
                if (mSelectList.size == 1) {
                    try {
                        present.cropPhoto(this, mSelectList[0])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showToast("图片裁剪失败")
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                val m_outputUri = UCrop.getOutput(data)
                try {
                    // The output Uri goes through its string form to build a java.net.URI and a
                    // File. Setting both mIconFile and mIconPath makes the preview show the crop
                    // immediately, while apply still uploads it.
                    val imagePath = File(URI("${m_outputUri}"))
                    mIconFile = imagePath
                    mIconPath = imagePath.absolutePath
                    LogUtil.i("Fdsafsdfasdfsd", "path::>> ${mIconPath}  ${mIconFile?.name}")
                    styleChange()
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data)?.printStackTrace()
                ToastUtils.showToast("图片裁剪失败")
            }
        }
    }


    /**
     * Draws the view into a bitmap of its current size over a white background. The view must
     * already be laid out, because Bitmap.createBitmap throws for a zero width or height.
     */
    fun createBitmap(v: View): Bitmap {
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)

        c.drawColor(Color.WHITE)
        /** 如果不调用如下方法，得到的位图将是白板  */
        v.draw(c)

        return bmp
    }
}

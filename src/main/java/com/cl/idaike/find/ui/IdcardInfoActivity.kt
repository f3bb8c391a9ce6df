/*
 * Loads the card's public info with idcardInfo, fills the form, and keeps in fields the values
 * that are not typed in place; idcardInfoPut then sends all of them. Those fields change by three
 * routes: the intro through onActivityResult, and the product and style through EventBus messages
 * followed by showQrcodeStyle to redraw the style label. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.cl.idaike.find.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.cj.util.ClickUtil
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.find.model.IdcardMakeModel
import com.cl.idaike.find.model.IdcardMakeRespository
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.example.library.constant.ProductBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 名片对外信息：职称、微信号、简介（IdcardIntroEditActivity 编辑）和二维码样式（IdcardQrcodeStyleDf 选择），保存后关闭
 */
class IdcardInfoActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_idcard_info) {

    /**
     * tv_intro is not editable, so the intro lives here and is what gets saved.
     */
    var mIntro: String? = ""
    /**
     * Index into the four style strings, 0 to 3. -1 means no style is set.
     */
    var mQrcodeStyle = -1
    var mProductId = 0
    var mProductName: String? = ""
    /**
     * Sent with the save. It comes from the loaded info or from a product picked later.
     */
    var mQrcode: String? = ""

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return IdcardMakeModel(IdcardMakeRespository()) as T
            }
        }).get(IdcardMakeModel::class.java)
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<TextView>(R.id.toolbar_title).text = "对外信息"
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        model.idcardInfoState.observe(this, Observer {
            hideLoading()
            // A null result only ends the loading and leaves the form empty.
            it?.let {
                findViewById<TextView>(R.id.tv_name).text = it.realname
                findViewById<EditText>(R.id.et_academic).setText(it.academic)
                findViewById<EditText>(R.id.et_wechat).setText(it.wechat)
                mIntro = it.intro
                findViewById<TextView>(R.id.tv_intro).text = it.intro
                // Missing values fall back to -1 and 0, the same markers used when no style or
                // product is set.
                mQrcodeStyle = it.qrcode_style ?: -1
                mProductId = it.product_id ?: 0
                mProductName = it.productName
                mQrcode = it.qrcode
                showQrcodeStyle()
            }
        })
        model.idcardInfoPutState.observe(this, Observer {
            hideLoading()
            // Only "1" counts as saved. Any other answer keeps the screen open with the form as it
            // is.
            if (it == "1") {
                ToastUtils.showToast("保存成功")
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_intro).setOnClickListener {
            IdcardIntroEditActivity.forward(this, mIntro)
        }
        findViewById<TextView>(R.id.tv_qrcode_style).setOnClickListener {
            // The dialog opens with the current style and product.
            IdcardQrcodeStyleDf.forward(mQrcodeStyle, mProductId, mProductName)
                .show(supportFragmentManager, "qrcodeStyle")
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            if (ClickUtil.canClick()) {
                val wechat = findViewById<EditText>(R.id.et_wechat).text.toString().trim()
                // The wechat field is the only one checked; academic may be empty.
                if (TextUtils.isEmpty(wechat)) {
                    ToastUtils.showToast("请填写微信号")
                    return@setOnClickListener
                }
                showLoading()
                model.idcardInfoPut(
                    findViewById<EditText>(R.id.et_academic).text.toString().trim(),
                    wechat, mIntro, mQrcodeStyle, mProductId, mQrcode
                )
            }
        }
        showLoading()
        model.idcardInfo()
    }

    private fun showQrcodeStyle() {
        val styles = arrayOf(
            R.string.idcard_qrcode_style_1, R.string.idcard_qrcode_style_2,
            R.string.idcard_qrcode_style_3, R.string.idcard_qrcode_style_4
        ).map { getString(it) }
        // Styles 0 to 3 pick their string, and style 1 also adds the product name. For example,
        // style 1 with product name A shows the second string, "：" and A. -1 or any other value
        // shows 未设置.
        findViewById<TextView>(R.id.tv_qrcode_style).text = when (mQrcodeStyle) {
            in styles.indices -> if (mQrcodeStyle == 1) "${styles[1]}：$mProductName" else styles[mQrcodeStyle]
            else -> "未设置"
        }
    }

    /**
     * 20: the product picked in IdcardProductActivity; 33: the style applied in IdcardQrcodeStyleDf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMessage: BusMessage) {
        when (busMessage.what) {
            // An obj that is not a ProductBean is ignored. A null id becomes 0.
            20 -> (busMessage.obj as? ProductBean)?.let {
                mProductId = it.id ?: 0
                mProductName = it.name
                mQrcode = it.qrCodeUrl
                showQrcodeStyle()
            }
            33 -> {
                // An obj that is not an Int resets the style to -1, shown as 未设置.
                mQrcodeStyle = busMessage.obj as? Int ?: -1
                showQrcodeStyle()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // IdcardIntroEditActivity is started with 21 and answers with 22.
        if (requestCode == 21 && resultCode == 22 && data != null) {
            // A missing extra makes the intro null, and that null is what a later save sends.
            mIntro = data.getStringExtra(IdcardIntroEditActivity.INTRO)
            findViewById<TextView>(R.id.tv_intro).text = mIntro
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

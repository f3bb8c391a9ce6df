/*
 * Shows a bottom dialog where the user picks one of four QR code styles; the chosen radio button's
 * list index becomes the style value. Arguments from forward preset the style and the product.
 * Checking the second option opens IdcardProductActivity, and the product picked there comes back
 * through EventBus as a message with what 20. The dialog registers with EventBus in initView and
 * unregisters in onDestroy. Apply posts the style in a message with what 33 and dismisses, but
 * when the second option is checked it first requires a product name.
 */
package com.cl.idaike.find.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.cl.idaike.R
import com.cl.library.base.BaseBottomDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils
import com.cl.library.view.TextImageView
import com.example.library.constant.ProductBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IdcardQrcodeStyleDf: BaseBottomDialogFragment() {
    companion object {
        const val STYLE = "style"
        const val PRODUCTID = "productId"
        const val PRODUCTNAME = "productName"
        fun forward(style: Int?, productId: Int?, productName: String?): IdcardQrcodeStyleDf {
            val mIdcardStyleDf = IdcardQrcodeStyleDf()
            val bundle = Bundle()
            // Missing values become -1 for style, meaning no preselection, and 0 for product id; a
            // null name is turned into an empty string in initView.
            bundle.putInt(STYLE, style ?: -1)
            bundle.putInt(PRODUCTID, productId ?: 0)
            bundle.putString(PRODUCTNAME, productName)
            mIdcardStyleDf.arguments = bundle
            return mIdcardStyleDf
        }
    }
    var mType: Int = -1
    var mProductId:Int = 0
    /**
     * Apply checks this name, not mProductId, to decide whether a product has been chosen.
     */
    var mProductName = ""
    override fun initView(mContentView: View?) {

        EventBus.getDefault().register(this)
        mType = arguments?.getInt(STYLE) ?: -1
        mProductId = arguments?.getInt(PRODUCTID)?:0
        mProductName = arguments?.getString(PRODUCTNAME)?:""
        val radioList = arrayListOf<RadioButton>(
            requireView().findViewById(R.id.rb1),
            requireView().findViewById(R.id.rb2),
            requireView().findViewById(R.id.rb3),
            requireView().findViewById(R.id.rb4)
        )
        val tvSelectProduct = requireView().findViewById<TextImageView>(R.id.tv_select_product)
        tvSelectProduct.text = mProductName
        // The style is used directly as a list index, so only -1 and 0 to 3 are handled. It is
        // checked before the listeners are attached, so a preset style of 1 does not open the
        // product screen.
        if (mType >= 0) {
            radioList[mType].isChecked = true
        }
        radioList.forEachIndexed { index, radioButton ->
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    mType = index
                    if (index == 1) {
                        startActivity(Intent(activity, IdcardProductActivity::class.java))
                    }
                }
            }
        }
        // Reopens product selection only while the second option is checked; otherwise a toast
        // asks the user to pick that option first.
        requireView().findViewById<TextImageView>(R.id.tv_select_product).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (requireView().findViewById<RadioButton>(R.id.rb2).isChecked) {
                    startActivity(Intent(activity, IdcardProductActivity::class.java))
                } else {
                    ToastUtils.showToast("请点击单个产品推广信息按钮")
                }
            }
        })

        // Back presses and outside touches do not close the dialog, so within this code it closes
        // only through apply.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<TextView>(R.id.tv_apply).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (requireView().findViewById<RadioButton>(R.id.rb2).isChecked) {
                    if (TextUtils.isEmpty(mProductName)) {
                        ToastUtils.showToast("请选择具体推广产品")
                        return
                    }
                }
                EventBus.getDefault().post(BusMessage(33, mType))
                dismiss()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMessage: BusMessage) {
        // Only what 20 is handled. An obj that is not a ProductBean resets the id to 0 and the
        // name to empty, which blocks apply on the second option again.
        if (busMessage.what == 20) {
            LogUtil.i("fadfdsfadsfdsfasf", "df")
            val product = busMessage.obj as? ProductBean
            mProductId = product?.id ?: 0
            mProductName = product?.name ?: ""
            val tvSelectProduct = requireView().findViewById<TextImageView>(R.id.tv_select_product)
            tvSelectProduct.text = mProductName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun init() {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.df_idcard_qrcode_style
    }
}

/*
 * A list-row view for a money task, shown as logo, title line with amount, description and an
 * action button or done icon. Every constructor calls init, which inflates item_money_task and
 * binds the views and typeface. initData must be called after that to fill them. A jump value of
 * "6" changes two things: the amount is shown with no unit, and a tap opens a copy dialog instead
 * of following the newJump scheme. Other callers can register a SupplyClick to hear about routed
 * taps.
 */
package com.cl.idaike.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.find.ui.CopyWechatDF
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils
import com.cl.library.utils.DevicesUtil

class TaskProgressView : ConstraintLayout {

    /**
     * Runs from each constructor, so the lateinit views, mContext and typeface are set before any
     * other method uses them.
     */
    fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.item_money_task, this)
        iv_logo = findViewById(R.id.iv_logo)
        tv_title = findViewById(R.id.tv_title)
        tv_des = findViewById(R.id.tv_des)
        typeface = Typeface.createFromAsset(mContext.assets, "din_light.otf")
    }

    /**
     * Loads the logo, builds the amount line and sets the button state. money and des go into
     * tv_title, while the title argument goes into tv_des.
     */
    fun initData(
        img: String,
        title: String,
        money: String,
        des: String,
        pro: Int,
        button: String,
        newJump: String,
        jump: String
    ) {
        GlideUtils.loadImageViewCenterCrop(mContext, img, iv_logo)
        initMoney(money, des, jump)
        tv_des.text = title
        startProgress(pro, button, newJump, jump)
    }

    lateinit var iv_logo: AppCompatImageView
    lateinit var tv_title: TextView
    lateinit var tv_des: TextView
    private var progressPaint: Paint? = null
    private var proWidth: Int = 0
    private val heiht: Int = DevicesUtil.dpToPx(15.0F).toInt()
    /**
     * The dialog is created on the first tap in the "6" mode and reused on later taps.
     */
    val wecahtDf: CopyWechatDF by lazy { CopyWechatDF() }
    lateinit var mContext: Context
    lateinit var typeface: Typeface
    fun initSupplyClick(click: SupplyClick) {
        this.supplyClick = click
    }

    /**
     * The amount sits after des and before the optional unit, and it is enlarged 1.8x and bolded.
     * With des "ab", money "10" and unit "元", the length is 5, so the span covers 2..4.
     */
    private fun initMoney(money: String, des: String, jump: String) {
        val unit = if (jump=="6")"" else "元"

        val spannableString = SpannableString(des + money + unit)
        spannableString.setSpan(
            RelativeSizeSpan(1.8f),
            spannableString.length - money.length - unit.length,
            spannableString.length - unit.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.length - money.length - unit.length,
            spannableString.length - unit.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_title.setTypeface(typeface)
        tv_title.text = spannableString
    }

    /**
     * pro == 100 hides the button and shows the done icon, and no listener is set. Any other value
     * shows the activated button with its label and a fresh click listener.
     */
    fun startProgress(pro: Int, button: String, newJump: String, jump: String) {

        if (pro == 100) {
            findViewById<TextView>(R.id.tv_supply).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_done).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_supply).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_done).visibility = View.GONE
            findViewById<TextView>(R.id.tv_supply).isActivated = true
            findViewById<TextView>(R.id.tv_supply).text = button
            findViewById<TextView>(R.id.tv_supply).setOnClickListener {
                // The tap is logged with jump before either branch runs.
                PVNewLogUtils.btn_money_task(jump)
                if (jump == "6") {
                    (mContext as AppCompatActivity).supportFragmentManager.let {
                        wecahtDf.show(it, "copyWechat")
                    }
                } else {
                    RouteForward.schemeForward(mContext, newJump)
                    // The callback fires only for routed taps, after scheme navigation starts, and
                    // never for the "6" dialog path.
                    supplyClick?.click()
                }
            }
        }
    }

    var supplyClick: SupplyClick? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    interface SupplyClick {
        fun click()
    }
}

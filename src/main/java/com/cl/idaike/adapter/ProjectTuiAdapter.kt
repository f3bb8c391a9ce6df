/*
 * Binds each TuiProjectListBean to one row of the adapter_project_tui layout. A productStatus of
 * "1" gives the row orange and black highlight styling, and any other value, including null, gives
 * it grey styling. pclassif "1" fills the ll_show_three layout and any other value fills
 * ll_show_two. The commission text is written into whichever text view that branch selected. Last,
 * the process list is rebuilt inside the chosen container. Because row views are reused, most
 * visibilities, margins and child views are reset explicitly on every bind rather than relying on
 * the layout's defaults.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cj.util.ResourcesUtils
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.glide.GlideRoundTransform
import com.cl.library.network.api.TuiProjectListBean
import com.cl.library.utils.DevicesUtil
import com.example.library.utils.ColorUtils

/**
 * Rows are bound in convert, and getItemLayoutId names the layout each row is inflated from.
 */
class ProjectTuiAdapter(val mCon: Context, mData: List<TuiProjectListBean>?) :
    CommonBaseAdapter<TuiProjectListBean>(mCon, mData, true) {

    /**
     * Nothing is bound when holder is null. A null data still binds: every status comparison
     * fails, so the row gets grey styling, iv_add hidden, the ll_show_two layout and an emptied
     * process list.
     */
    override fun convert(holder: ViewHolder?, data: TuiProjectListBean?, position: Int) {
        holder?.let {
            // The logo is loaded with Glide using GlideRoundTransform(mCon, 5). The replace_image
            // placeholder shows while it loads, and replace_holder replaces it on error.
            Glide.with(mCon).load(data?.logo)
                .apply(RequestOptions().transform(GlideRoundTransform(mCon, 5)).error(R.drawable.replace_holder).placeholder(R.mipmap.replace_image))
                .into(it.getView<ImageView>(R.id.iv_logo))
            val projectName = it.getView<AppCompatTextView>(R.id.tv_name)
            projectName.text = data?.productName

            it.getView<AppCompatTextView>(R.id.tv_brokerdesc).text=data?.brokerDesc

            // Only the exact string "1" selects the orange crown image, orange description text,
            // orange-bordered ll_huan and black name. Every other value, null included, falls to
            // the grey set below.
            if (data?.productStatus == "1") {
                it.getView<ImageView>(R.id.iv_huanguang).load(R.mipmap.huanguan)
                (it.getView<AppCompatTextView>(R.id.tv_brokerdesc)).setTextColor(ColorUtils.parseColor("#FF7B00"))
                it.getView<LinearLayout>(R.id.ll_huan).background =
                    AppCompatResources.getDrawable(mContext, R.drawable.white_radius_4_orange)
                projectName.setTextColor(ColorUtils.parseColor("#000000"))
            } else {
                it.getView<ImageView>(R.id.iv_huanguang).load(R.mipmap.huanguang_2)
                (it.getView<AppCompatTextView>(R.id.tv_brokerdesc)).setTextColor(ColorUtils.parseColor("#AFAFAF"))
                it.getView<LinearLayout>(R.id.ll_huan).background =
                    AppCompatResources.getDrawable(mContext, R.drawable.tui_1_uncheck)
                projectName.setTextColor(ColorUtils.parseColor("#AFAFAF"))
            }

            // iv_add is shown only when upStatus is exactly 1. Its image is loaded through Coil
            // with a crossfade.
            if(data?.upStatus==1){
                it.getView<ImageView>(R.id.iv_add).visibility=View.VISIBLE
                it.getView<ImageView>(R.id.iv_add).load(R.mipmap.yongjin_shantiao){
                    crossfade(true)
                }
            }else{
                it.getView<ImageView>(R.id.iv_add).visibility=View.GONE
            }
            if (data?.pclassif == "1") {
                it.getView<LinearLayout>(R.id.ll_huan).visibility = View.GONE
            }else {
                it.getView<LinearLayout>(R.id.ll_huan).visibility = View.VISIBLE
            }
            // This check runs after the pclassif one, so it decides ll_huan's final visibility. A
            // non-null, non-empty brokerDesc shows the description, crown and ll_huan, and
            // anything else hides all three.
            if( (data?.brokerDesc!=null)&&(data.brokerDesc!="")){
                it.getView<AppCompatTextView>(R.id.tv_brokerdesc).visibility=View.VISIBLE
                it.getView<AppCompatImageView>(R.id.iv_huanguang).visibility=View.VISIBLE
                it.getView<LinearLayout>(R.id.ll_huan).visibility=View.VISIBLE
            }else{
                it.getView<AppCompatTextView>(R.id.tv_brokerdesc).visibility=View.GONE
                it.getView<AppCompatImageView>(R.id.iv_huanguang).visibility=View.GONE
                it.getView<LinearLayout>(R.id.ll_huan).visibility=View.GONE

            }
            val ll_zg_num = it.getView<AppCompatTextView>(R.id.ll_zg_num)
            // This is a var because the pclassif "1" branch points it at ll_zg_text2, so the
            // commission block below writes into whichever view the branch chose.
            var ll_zg_text1 = it.getView<AppCompatTextView>(R.id.ll_zg_text1)
            val llzgText2 = it.getView<AppCompatTextView>(R.id.ll_zg_text2)

            val ll_show = it.getView<LinearLayout>(R.id.ll_show_two)
            val llShowThree = it.getView<LinearLayout>(R.id.ll_show_three)
            // Both alternative layouts are hidden first so a reused row never shows the one left
            // over from a previous item. Each branch then makes its own layout visible.
            ll_show.visibility = View.GONE
            llShowThree.visibility = View.GONE
            // 流程列表所在的布局
            val showLayoutId: Int
            if (data?.pclassif == "1") {
                llShowThree.visibility = View.VISIBLE
                val llTags = it.getView<LinearLayout>(R.id.ll_tags)
                val numtext1 = it.getView<AppCompatTextView>(R.id.ll_tags_num1)
                val numtext2 = it.getView<AppCompatTextView>(R.id.ll_tags_num2)
                llTags.visibility = View.GONE
                numtext1.visibility = View.GONE
                numtext2.visibility = View.GONE

                // perAmount's label always takes the first tag. A non-empty balanceType takes the
                // first tag only when perAmount is null and otherwise takes the second. For
                // example, with perAmount present and balanceType non-empty, numtext1 shows the
                // label and numtext2 shows the balance type.
                data.perAmount?.let { fz->
                    numtext1.visibility = View.VISIBLE
                    llTags.visibility = View.VISIBLE
                    numtext1.text = fz.label
                }
                data.balanceType?.let {
                    if (it.isNotEmpty()) {
                        llTags.visibility=View.VISIBLE
                        if(data.perAmount==null){
                            numtext1.text = it
                            numtext1.visibility=View.VISIBLE
                        }else{
                            numtext2.text=it
                            numtext2.visibility=View.VISIBLE
                        }
                    }

                }
                //颜色
                if (data.productStatus == "1") {
                    numtext1.setTextColor(ColorUtils.parseColor("#ff7B00"))
                    numtext2.setTextColor(ColorUtils.parseColor("#ff7B00"))
                    numtext1.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.white_radius_4_orange)
                    numtext2.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.white_radius_4_orange)
                } else {
                    numtext1.setTextColor(ColorUtils.parseColor("#AFAFAF"))
                    numtext2.setTextColor(ColorUtils.parseColor("#AFAFAF"))
                    numtext1.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.tui_1_uncheck)
                    numtext2.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.tui_1_uncheck)
                }
                // The ll_zg views start hidden, and ll_zg_text1's left margin is zeroed. Only
                // highestAmount, and later commission, make text visible again.
                ll_zg_num.visibility = View.GONE
                ll_zg_text1.visibility = View.GONE
                llzgText2.visibility = View.GONE
                val layoutParams =
                    ll_zg_text1.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = 0
                ll_zg_text1.layoutParams = layoutParams

                data.highestAmount?.let { fz->
                    ll_zg_text1.visibility = View.VISIBLE
                    // The span offsets come from the lengths of name and unit, so they line up
                    // only when label starts with name and ends with unit. For example, with a
                    // name of 4 characters, a unit of 1 and a label of 9, the whole label is dark
                    // grey, characters 4 to 9 are red, and characters 4 to 8 are set to 19dp. When
                    // productStatus is not "1", both colours become grey.
                    val spanString = SpannableString(fz.label)
                    var foregroundColorSpan1 = ForegroundColorSpan(ResourcesUtils.parseColor("#424242"))
                    var foregroundColorSpan2 = ForegroundColorSpan(ResourcesUtils.parseColor("#F44648"))
                    if (data.productStatus != "1") {
                        foregroundColorSpan1 = ForegroundColorSpan(ResourcesUtils.parseColor("#AFAFAF"))
                        foregroundColorSpan2 = ForegroundColorSpan(ResourcesUtils.parseColor("#AFAFAF"))
                    }
                    spanString.setSpan(foregroundColorSpan1, 0, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spanString.setSpan(foregroundColorSpan2, fz.name.length,spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spanString.setSpan(AbsoluteSizeSpan(19, true), fz.name.length,spanString.length - fz.unit.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    ll_zg_text1.text = spanString

                }

                val layoutParams2 =
                    llzgText2.layoutParams as LinearLayout.LayoutParams
                // On the first bind of a view, its layout's left margin is saved in a tag keyed by
                // its own id. Later binds can then restore it after another item set it to 0.
                // Without the saved tag, a reused view would keep the zero margin for good.
                if (llzgText2.getTag(R.id.ll_zg_text2) == null) {
                    llzgText2.setTag(R.id.ll_zg_text2, layoutParams2.leftMargin)
                }
                // With no highestAmount, ll_zg_text2 sits flush left. Otherwise it gets back its
                // saved margin so it is spaced from the highestAmount text.
                if (data.highestAmount == null) {
                    layoutParams2.leftMargin = 0
                } else {
                    layoutParams2.leftMargin = llzgText2.getTag(R.id.ll_zg_text2) as Int
                }
                llzgText2.layoutParams = layoutParams2
                // A null brokerDesc also counts as not equal to "". So in this branch both tags
                // are hidden, even after being filled above, unless brokerDesc is exactly the
                // empty string.
                if(data.brokerDesc!=""){
                    numtext1.visibility=View.GONE
                    numtext2.visibility=View.GONE
                }

                // The tag row gets no top margin when brokerDesc is anything but "". It gets a 3dp
                // top margin when brokerDesc is the empty string.
                val layoutParams3 = llTags.layoutParams as LinearLayout.LayoutParams
                if(data.brokerDesc!=""){
                    layoutParams3.topMargin = 0
                }else{
                    layoutParams3.topMargin = DevicesUtil.dpToPx(3f).toInt()
                }

                llTags.layoutParams = layoutParams3

                // From here on, ll_zg_text1 refers to ll_zg_text2, so a commission in a pclassif
                // "1" row is drawn beside highestAmount instead of over it.
                ll_zg_text1 = llzgText2
                showLayoutId = R.id.ll_show_three
            } else {
                ll_show.visibility = View.VISIBLE
                showLayoutId = R.id.ll_show_two
                val llTags = it.getView<LinearLayout>(R.id.ll_tags)
                llTags.visibility = View.GONE
                ll_zg_num.visibility = View.GONE
                // In the two-line layout, a non-empty balanceType is shown alone in ll_zg_num. The
                // tag row and both ll_zg text views stay hidden until commission is bound.
                data?.balanceType?.let {
                    if (it.isNotEmpty()) {
                        ll_zg_num.visibility = View.VISIBLE
                        ll_zg_num.text = it
                    }
                }
                llzgText2.visibility = View.GONE
                ll_zg_text1.visibility = View.GONE

                if (data?.productStatus == "1") {
                    ll_zg_num.setTextColor(ColorUtils.parseColor("#ff7B00"))
                    ll_zg_num.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.white_radius_4_orange)
                } else {
                    ll_zg_num.setTextColor(ColorUtils.parseColor("#AFAFAF"))
                    ll_zg_num.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.tui_1_uncheck)
                }
                val layoutParamszg =
                    ll_zg_text1.layoutParams as LinearLayout.LayoutParams
                // The commission text gets a 6dp gap after ll_zg_num whenever balanceType is
                // non-null. It sits flush left when balanceType is null.
                if(data?.balanceType==null){
                    layoutParamszg.leftMargin=0
                }else{
                    layoutParamszg.leftMargin = DevicesUtil.dpToPx(6f).toInt()
                }
                ll_zg_text1.layoutParams = layoutParamszg

            }

            data?.commission?.let { it ->
                ll_zg_text1.visibility = View.VISIBLE
                // The text is policy, a space, maxDesc, value and unit. The red span starts right
                // after the space, and the 19dp span covers only the value part. For example, with
                // policy length 2, maxDesc length 3, value length 2 and unit length 1, the text is
                // 9 characters long. Red then covers 3 to 9 and the large size covers 6 to 8.
                val spanString = SpannableString(it.policy +" "+ it.maxDesc + it.value + it.unit)
                var foregroundColorSpan1 =
                    ForegroundColorSpan(ResourcesUtils.parseColor("#424242"))
                var foregroundColorSpan2 =
                    ForegroundColorSpan(ResourcesUtils.parseColor("#F44648"))
                // As with highestAmount, a row whose productStatus is not "1" draws both colour
                // spans in the same grey, so no part stands out.
                if (data.productStatus != "1") {
                    foregroundColorSpan1 =
                        ForegroundColorSpan(ResourcesUtils.parseColor("#AFAFAF"))
                    foregroundColorSpan2 =
                        ForegroundColorSpan(ResourcesUtils.parseColor("#AFAFAF"))
                }
                spanString.setSpan(
                    foregroundColorSpan1,
                    0,
                    spanString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    foregroundColorSpan2,
                    it.policy.length   + 1,
                    spanString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    AbsoluteSizeSpan(19, true),
                    it.policy.length   + 1 + it.maxDesc.length ,
                    spanString.length - it.unit.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ll_zg_text1.text = spanString
            }
            //两层 ，流程显示
            val llShowlist = it.getView<LinearLayout>(showLayoutId)
            // The container is emptied first because rows are reused. Without this, each bind
            // would append the new entries after the previous item's.
            llShowlist.removeAllViews()
            // Each showList entry becomes a centred horizontal row holding a 10dp icon followed by
            // its label. The icon is lujing_1 when productStatus is "1" and lujing_2 otherwise.
            data?.showList?.forEach {
                val linView = LinearLayout(mContext).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                val icView = ImageView(mContext)
                if (data.productStatus == "1") {
                    icView.load(R.mipmap.lujing_1)

                } else {

                    icView.load(R.mipmap.lujing_2)
                }
                linView.addView(
                    icView,
                    DevicesUtil.dpToPx(10f).toInt(),
                    DevicesUtil.dpToPx(10f).toInt()
                )
                val textView = TextView(mContext).apply {
                    text = it.label
                    // Each label is limited to 30% of the screen width and one line, ending in an
                    // ellipsis when cut, so several entries can share the horizontal container.
                    maxWidth = (DevicesUtil.getScreenWidth() * 0.3f).toInt()
                    ellipsize = TextUtils.TruncateAt.END
                    isSingleLine = true
                    maxLines = 1
                    setTextColor(ColorUtils.parseColor("#767676"))
                    setPadding(
                        DevicesUtil.dpToPx(4f).toInt(),
                        DevicesUtil.dpToPx(1f).toInt(),
                        DevicesUtil.dpToPx(4f).toInt(),
                        DevicesUtil.dpToPx(1f).toInt()
                    )
                    // The value passed as the sp size is whatever DevicesUtil.dpToPx(3.5f)
                    // returns.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        DevicesUtil.dpToPx(3.5f)
                    )
                }
                linView.addView(textView)
                llShowlist.addView(linView)
                // The layout params are read only after addView, because adding the view is what
                // gives it LinearLayout params. Before that they would be null and the cast would
                // fail. The 10dp end margin spaces the entries apart.
                val layoutParams = linView.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = DevicesUtil.dpToPx(10f).toInt()
                linView.layoutParams = layoutParams
            }
        }


    }


    /**
     * Every row is inflated from adapter_project_tui, the layout whose view ids convert looks up.
     */
    override fun getItemLayoutId(): Int = R.layout.adapter_project_tui

}

/*
 * Binds one course item into the adapter_bus_lession row: title, description, learner count,
 * period counts, a coloured label, a rounded cover image, an optional pay tag and an optional
 * price. CommonBaseAdapter gets the row layout from getItemLayoutId and calls convert with a
 * holder, the item and its position. convert looks up each child view by id on that holder and
 * writes into it. Two parts are styled with SpannableString: the word 免费 inside the tag, and the
 * part of the price before the dot, are both drawn 1.15 times larger and bold.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.glide.GlideRoundTransform
import com.cl.library.network.api.CourseBean
import com.cl.library.utils.MathUtil
import com.example.library.utils.ColorUtils

class LessionAdapter(mCon: Context, mData: List<CourseBean>?) :
    CommonBaseAdapter<CourseBean>(mCon, mData, true) {

    override fun getItemLayoutId(): Int {
        return R.layout.adapter_bus_lession
    }

    /**
     * If holder is null, nothing is bound. If data is null, the string templates still run, so the
     * learner count reads "null人" and both period counts show null.
     */
    override fun convert(holder: ViewHolder?, data: CourseBean?, position: Int) {
        holder?.apply {
            holder.getView<TextView>(R.id.tv_title)?.text = data?.courseName
            holder.getView<TextView>(R.id.tv_hint)?.text = data?.courseDesc
            holder.getView<TextView>(R.id.tv_study_num_unit)?.text = "${data?.haveLearned}人"
            holder.getView<TextView>(R.id.tv_period)?.text =
                "共" + "${data?.totalPeriods}期  已更新" + "${data?.updatePeriods}期"
            holder.getView<TextView>(R.id.tv_label)?.text = data?.labelName
            // The label's background must be a GradientDrawable, because the cast throws
            // otherwise. Its fill colour comes from the item's labelColor string through
            // ColorUtils.parseColor.
            val bg = holder.getView<TextView>(R.id.tv_label).background
            (bg as GradientDrawable).setColor(ColorUtils.parseColor(data?.labelColor))
            Glide.with(mContext)
                .load(data?.coverUrl)
                .apply(
                    RequestOptions().transform(GlideRoundTransform(mContext, 3))
                        .error(R.mipmap.replace_course).placeholder(R.mipmap.replace_course)
                )
                .into(holder.getView<ImageView>(R.id.iv_logo))
            val tagText = data?.payName
            val tvTag = holder.getView<TextView>(R.id.tv_tag)
            // The tag is shown only when payName is non-empty and payType is not 1. Otherwise it
            // is hidden.
            if (!TextUtils.isEmpty(tagText) && data?.payType != 1) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = data?.payName
                if (tagText?.contains("免费") == true) {
                    // The span covers the two characters of 免费 at its first occurrence. For the
                    // tag "限时免费" the index is 2, so characters 2 to 4 are enlarged and bold.
                    val indexOfFree = tagText.indexOf("免费")
                    val spannableString = SpannableString(tagText)
                    spannableString.setSpan(
                        RelativeSizeSpan(1.15f),
                        indexOfFree,
                        indexOfFree + 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOfFree,
                        indexOfFree + 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvTag.text = spannableString
                }
            } else {
                tvTag.visibility = View.GONE
            }
            val tvMoney = holder.getView<TextView>(R.id.tv_money)
            // This string is built before the payType check, so it is computed even for rows whose
            // price is hidden.
            val price = "${MathUtil.fenToOnlyyuan(data?.nowPrice)}元"
            // 玩法类型为2或4时不显示价格
            if ((data?.payType == 2) || (data?.payType == 4)) {
                tvMoney.visibility = View.GONE
            } else {
                tvMoney.visibility = View.VISIBLE
                tvMoney.text = price
                // Only the text before the first dot is styled. For a price string "12.50元",
                // indexPoint is 2, so "12" is enlarged and bold while ".50元" stays plain. With no
                // dot, the plain text set above is kept.
                if (price.contains(".")) {
                    val indexPoint = price.indexOf(".")
                    val spannableString = SpannableString(price)
                    spannableString.setSpan(
                        RelativeSizeSpan(1.15f),
                        0,
                        indexPoint,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        indexPoint,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvMoney.text = spannableString
                }
            }
        }
    }
}

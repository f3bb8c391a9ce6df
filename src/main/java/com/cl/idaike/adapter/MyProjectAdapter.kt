/*
 * Binds one favoured product into the adapter_myproject row: name, recommend and success counts,
 * income with its unit, optional daily increments, two optional sections and a circular logo. Each
 * increment is shown as "+N" only when it is above zero and hidden otherwise. Visibility is set in
 * both branches, so the row reflects only the current item whatever the views held before. Every
 * comparison treats a missing number as 0 through the elvis operator. The logo is loaded
 * asynchronously with Coil.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.MyFavorProductBean
import com.cl.library.utils.MathUtil

class MyProjectAdapter(mCon: Context, mData: List<MyFavorProductBean>?) :
    CommonBaseAdapter<MyFavorProductBean>(mCon, mData, true) {

    override fun getItemLayoutId(): Int {
        return R.layout.adapter_myproject
    }

    override fun convert(holder: ViewHolder?, data: MyFavorProductBean?, position: Int) {
        holder?.apply {
            holder.getView<TextView>(R.id.tv_name).text = data?.productName
            // With a null item this shows the text "null".
            holder.getView<TextView>(R.id.tv_recommnad).text = data?.recommand.toString()
            // For recommandAdd 3 the badge reads "+3". For 0, a negative value or null, it is
            // hidden.
            if ((data?.recommandAdd ?: 0) > 0) {
                holder.getView<TextView>(R.id.tv_recommnad_day).text = "+${data?.recommandAdd}"
                holder.getView<TextView>(R.id.tv_recommnad_day).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_recommnad_day).visibility = View.GONE
            }
            holder.getView<TextView>(R.id.tv_success).text = data?.success.toString()
            if ((data?.successAdd ?: 0) > 0) {
                holder.getView<TextView>(R.id.tv_success_day).text = "+${data?.successAdd}"
                holder.getView<TextView>(R.id.tv_success_day).visibility =
                    View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_success_day).visibility =
                    View.GONE
            }
            holder.getView<TextView>(R.id.tv_income).text =
                MathUtil.fenToyuan(data?.income).toString()
            // The same threshold rule as the agent list applies: 1000000 or more gives 万, and
            // anything less or null gives 元.
            if ((data?.income ?: 0) >= 1000000) {
                holder.getView<TextView>(R.id.tv_income_unit).text =
                    "万"
            } else {
                holder.getView<TextView>(R.id.tv_income_unit).text =
                    "元"
            }
            // The increment is formatted with MathUtil.fenToOnlyyuan, not the fenToyuan used for
            // the total above.
            if ((data?.incomeAdd ?: 0) > 0) {
                holder.getView<TextView>(R.id.tv_income_day).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_income_day).text =
                    "+${MathUtil.fenToOnlyyuan(data?.incomeAdd)}"
            } else {
                holder.getView<TextView>(R.id.tv_income_day).visibility = View.GONE
            }
            // The zhanye section and its view_zhanye divider are shown or hidden together, and
            // they are shown only when zhanye is above zero.
            if ((data?.zhanye ?: 0) > 0) {
                holder.getView<LinearLayout>(R.id.ll_zhanye).visibility =  View.VISIBLE
                holder.getView<View>(R.id.view_zhanye).visibility =  View.VISIBLE
            } else {
                holder.getView<LinearLayout>(R.id.ll_zhanye).visibility =  View.GONE
                holder.getView<View>(R.id.view_zhanye).visibility =  View.GONE
            }
            // The zhaomu section and view_2 appear only when recruitingStatus is exactly 1. Null
            // or any other value hides both.
            if (data?.recruitingStatus == 1) {
                holder.getView<LinearLayout>(R.id.ll_zhaomu).visibility =  View.VISIBLE
                holder.getView<View>(R.id.view_2).visibility =  View.VISIBLE
            } else {
                holder.getView<LinearLayout>(R.id.ll_zhaomu).visibility =  View.GONE
                holder.getView<View>(R.id.view_2).visibility =  View.GONE
            }
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
            // Coil fades the image in and crops it to a circle. It shows replace_holder while
            // loading and replace_image if the load fails.
            ivLogo.load(data?.logo) {
                crossfade(true)
                transformations(CircleCropTransformation())
                error(R.mipmap.replace_image)
                placeholder(R.drawable.replace_holder)
            }
        }
    }
}

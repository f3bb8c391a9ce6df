/*
 * Binds one agent record into the adapter_agent row: join time, nickname, phone, region, total and
 * monthly agent counts, and the monthly amount with its unit. convert sets each field of the item
 * on a child view looked up by id. It then shows or hides two icons based on grade and wechatId.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.AgentListBean
import com.cl.library.utils.MathUtil

class MyAgentAdapter(mCon: Context, mData: List<AgentListBean>?) :
    CommonBaseAdapter<AgentListBean>(mCon, mData, true) {

    override fun getItemLayoutId(): Int {
        return R.layout.adapter_agent
    }

    override fun convert(holder: ViewHolder?, data: AgentListBean?, position: Int) {
        holder?.apply {
            holder.getView<AppCompatTextView>(R.id.tv_addTime).text = data?.addTime
            holder.getView<AppCompatTextView>(R.id.tv_name).text = data?.nickName
            holder.getView<AppCompatTextView>(R.id.tv_phone).text = data?.phone
            holder.getView<AppCompatTextView>(R.id.tv_city).text = data?.regionDesc
            // With a null item these counts show the text "null", because toString is called on
            // the null result of the safe call.
            holder.getView<AppCompatTextView>(R.id.tv_agent_count).text =
                data?.allAgent.toString()
            holder.getView<AppCompatTextView>(R.id.tv_agent_add).text =
                data?.monthAgent.toString()
            holder.getView<TextView>(R.id.tv_wage).text = MathUtil.fenToyuan(data?.monthAmount)
                .toString()
            // The unit reads 万 when monthAmount is at least 1000000 and 元 otherwise; a null amount
            // counts as 0. The number itself is whatever MathUtil.fenToyuan returns.
            if ((data?.monthAmount ?: 0) >= 1000000) {
                holder.getView<TextView>(R.id.tv_wage_unit).text = "万"
            } else {
                holder.getView<TextView>(R.id.tv_wage_unit).text = "元"
            }
            // The VIP icon shows only for grade 2, and the WeChat icon only when wechatId is
            // non-empty. Both branches set visibility, so the result depends only on this item.
            if (data?.grade == 2) {
                holder.getView<AppCompatImageView>(R.id.iv_vip).visibility = View.VISIBLE
            } else {
                holder.getView<AppCompatImageView>(R.id.iv_vip).visibility = View.GONE
            }
            if (TextUtils.isEmpty(data?.wechatId)) {
                holder.getView<AppCompatImageView>(R.id.iv_wechat).visibility = View.GONE
            } else {
                holder.getView<AppCompatImageView>(R.id.iv_wechat).visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows loan tags as a selectable RecyclerView list with an extra 全部 entry, id "0", at the top.
 * posiCheck marks the single selected row. A tap moves the selection, redraws all rows, passes the
 * tag's id to ItemCall and logs its name.
 */
package com.cl.idaike.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.bean.LoanTagsBean
import com.cl.idaike.common.PVNewLogUtils

class LoanCategoryAdapter(
    private val fragment: Fragment,
    private val inflater: LayoutInflater,
    var data: MutableList<LoanTagsBean>? = null,
    val call: ItemCall? = null
) : RecyclerView.Adapter<LoanCategoryAdapter.CreditViewHolder>() {

    val activity: Context? = fragment.activity
    /**
     * The selected row index starts at 0, so 全部 begins selected. The inserted entry shifts the
     * caller's tag i to index i+1.
     */
    var posiCheck = 0

    interface ItemCall {
        fun itemCall(id: String)
    }

    init {
        // "全部" entry is always placed first
        val bean = LoanTagsBean("0", "全部", "")
        // This changes the caller's list itself, and each adapter built over the same list adds
        // one more entry. With null data nothing is added and getItemCount returns 0.
        data?.add(0, bean)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        // Every bind sets both states, so a recycled or previously selected row is reset to
        // enabled and normal weight.
        if (posiCheck == position) {
            holder.tv_title.isEnabled = false
            holder.tv_title.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.tv_title.isEnabled = true
            holder.tv_title.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        if (position == 0) {
            holder.tv_title.text = data?.get(0)?.label_name
        } else {
            val bean = data?.get(position)
            holder.tv_title.text = bean?.label_name
        }

        holder.parent.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(view: View?) {
                // position is captured at bind time. notifyDataSetChanged rebinds all rows, so
                // tapping row 2 after row 0 turns row 2 bold and row 0 normal. A missing bean
                // sends an empty id.
                posiCheck = position
                notifyDataSetChanged()
                val bean = data?.get(position)
                call?.itemCall(bean?.id ?: "")
                PVNewLogUtils.btn_Extension_loan(bean?.label_name)
            }
        })
    }

    class CreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = view.findViewById(R.id.mTvType)
        val parent: View = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
        val view = inflater.inflate(R.layout.item_loan_category, parent, false)
        return CreditViewHolder(view)
    }

}

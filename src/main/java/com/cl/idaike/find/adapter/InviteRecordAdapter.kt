/*
 * Lists invite records for an InviteTraceDF and reads the fragment's isNoMoreData flag on every
 * count and type query. An empty list shows a single empty-hint row. Otherwise there is one row
 * per record, plus one bottom-line row at the end once the fragment reports no more data. addData
 * appends a page in place and announces only the inserted range.
 */
package com.cl.idaike.find.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.bean.InviteTraceBean
import com.cl.idaike.find.ui.InviteTraceDF
import com.example.library.utils.ColorUtils

class InviteRecordAdapter(val fragment: InviteTraceDF, val mContext: FragmentActivity? = fragment.activity, val inflater: LayoutInflater = LayoutInflater.from(mContext),
                           var mData: MutableList<InviteTraceBean>? = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun addData(data: List<InviteTraceBean>?) {
        data?.let {
            mData?.addAll(data)
            // The appended items occupy the tail: with 10 existing and 5 added, the range starts
            // at 15 - 5 = 10 and spans 5 inserted rows.
            notifyItemRangeInserted(mData!!.size - data.size, data.size)
        }
    }

    // 0: record item, 1: bottom line, 2: empty view
    override fun getItemViewType(position: Int): Int {
        // The empty check comes first, so an empty list shows only the empty view, even when no
        // more data is flagged.
        if ((mData?.size ?: 0) == 0){
            return 2
        }
        return if (fragment.isNoMoreData){
            // With 10 records and no more data, positions 0–9 are records and position 10, the
            // extra row counted by getItemCount, is the bottom line.
            if (position < (mData?.size ?: 0)){
                0
            }else{
                1
            }
        }else{
            0
        }
     }

    /**
     * This must agree with getItemViewType. Rows are 1 when empty, size + 1 when no more data is
     * flagged, and size otherwise.
     */
    override fun getItemCount(): Int {
        if ((mData?.size ?: 0) == 0){
            return 1
        }
        return if (fragment.isNoMoreData){
            1 + (mData?.size?:0)
        }else{
            mData?.size?:0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 gets the empty layout.
        return if (viewType == 0) {
           ViewHolder(inflater.inflate(R.layout.item_invite_friend,parent,false))
        }else if (viewType == 1){
            BottomViewHolder(inflater.inflate(R.layout.view_bottom_dixian,parent,false))
        }else{
            EmptyViewHolder(inflater.inflate(R.layout.empty_message,parent,false))
        }
    }

    /**
     * The bottom-line holder has nothing to bind, so it falls through both branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val bean: InviteTraceBean? = mData?.get(position)
            holder.tv_time.text = bean?.day
            // A null phone becomes an empty second line, so the info text always has two lines.
            initInfo(holder.tv_info,"i代号：${bean?.user_id}","${bean?.phone?:""}")
        }else if (holder is EmptyViewHolder){
            // The hint comes from mContext, which is taken from fragment.activity and so may be
            // null. In that case the hint is left unset.
            holder.tv_hint.text = mContext?.getString(R.string.invite_friend_trace_empty)
        }
    }

    /**
     * Only the second line is styled. The spans run from str1.length, the index of the newline, to
     * the end. For example, with str1 "ab" and str2 "12", indices 2 to 5 get the color and the
     * 0.9x size.
     */
    private fun initInfo(tv: TextView, str1:String, str2:String) {
        val str = SpannableString("$str1\n$str2")
        val what = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        str.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#171717")), str1.length, str.length, what)
        str.setSpan(RelativeSizeSpan(0.9f), str1.length, str.length, what)
        tv.text = str
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        val tv_info = itemView.findViewById<TextView>(R.id.tv_info)
    }

    class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tv_hint = itemView.findViewById<TextView>(R.id.tv_hint)
    }

    class BottomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}

/*
 * Shows a list of strings as selectable background images, loading each into its row with
 * GlideUtils in fit-xy mode and marking the row whose string equals mSelect. A tap, throttled by
 * ClickUtil.canClick, stores that row's string in mSelect, rebinds every row, and then passes the
 * new value to ItemClick.bgCallback. A null data list gives zero rows.
 */
package com.cl.idaike.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.library.image.GlideUtils

class IdcardBgAdapter(val context: Context, var data: List<String>? = null, var mSelect: String? = null, var call: ItemClick? = null,
                      val inflate: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<IdcardBgAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflate.inflate(R.layout.item_idcard_bg,parent,false))
    }

    override fun getItemCount(): Int {
        return data?.size?:0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Strings are compared with ==, which compares contents, so if the list holds the same
        // string twice, both rows show as selected.
        val item = data?.get(position)
        GlideUtils.loadImageViewFitXy(context, item, holder.iv_logo)
        // the selected background gets the disabled frame state
        if (item==mSelect){
            holder.tv_kuang.isEnabled = false
        }else{
            holder.tv_kuang.isEnabled = true
        }
        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()){
                mSelect = data?.get(position)
                // A full rebind is needed because the row that was selected before must also be
                // rebound so its frame is enabled again.
                notifyDataSetChanged()
                call?.bgCallback(mSelect)
            }
        }
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val parent = itemView
        val iv_logo:AppCompatImageView = itemView.findViewById(R.id.iv_logo)
        val tv_kuang:TextView = itemView.findViewById(R.id.tv_kuang)
    }

    interface ItemClick{
        fun bgCallback(bg:String?)
    }
}

/*
 * Shows each product's name in a row whose root view is itself a TextView. A tap passes only the
 * adapter position to ItemCallback, so the caller must look up the product in the same list it
 * gave as mData.
 */
package com.cl.idaike.find.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.bean.IdcardProdcutResponse
import com.cl.library.base.BaseCompatActivity

class IdcardSearchAdapter(val mContext: BaseCompatActivity<*>, val inflater:LayoutInflater = LayoutInflater.from(mContext),
                           var mData:List<IdcardProdcutResponse>? = null, val callback: ItemCallback?) : RecyclerView.Adapter<IdcardSearchAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_idcard_search_product,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean:IdcardProdcutResponse? = mData?.get(position)
        holder.parent.text = bean?.name

        holder.parent.setOnClickListener {
            // The position is captured when the row is bound, so it matches mData only until the
            // list changes without a rebind.
            callback?.callback(position)
        }
    }

    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        /**
         * The cast requires item_idcard_search_product to have a TextView as its root. Any other
         * root makes the cast throw when a holder is created.
         */
        val parent = view as TextView
    }

    interface ItemCallback{
        fun callback(position:Int)
    }
}

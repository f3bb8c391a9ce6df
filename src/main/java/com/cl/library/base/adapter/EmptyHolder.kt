/*
 * Wraps an inflated placeholder layout, by default the no-data list layout, in a RecyclerView view
 * holder that the companion factory builds; the class is open for subclassing.
 */
package com.cl.library.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cl.library.R

open class EmptyHolder  constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun createLoadingMoreViewHolder(
            context: Context?,
            parent: ViewGroup,
            @LayoutRes empty: Int = R.layout.nodata_list
        ): EmptyHolder {

            // Passing false for attachToRoot applies the parent's layout params but leaves adding
            // the view to RecyclerView.
            val view = LayoutInflater.from(context).inflate(empty, parent, false)
            return EmptyHolder(view)
        }
    }
}

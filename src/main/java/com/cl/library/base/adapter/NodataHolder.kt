/*
 * Wraps an inflated placeholder layout, by default the no-data list layout, in a RecyclerView view
 * holder that only the companion factory can build.
 */
package com.cl.library.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cl.library.R

class NodataHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun createLoadingMoreViewHolder(
            context: Context?,
            parent: ViewGroup,
            @LayoutRes empty: Int = R.layout.nodata_list
        ): NodataHolder {

            // The view is not attached to parent here, because RecyclerView adds holder views
            // itself.
            val view = LayoutInflater.from(context).inflate(empty, parent, false)
            return NodataHolder(view)
        }
    }
}

/*
 * Inflates the footer layout and switches it to its end state, hiding the progress view and
 * showing the end text. The holder never shows the loading state.
 */
package com.example.library.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cl.library.databinding.LoadingFooterBinding

/**
 * 列表底部"没有更多了"一行；实例只从 createLoadingMoreViewHolder 得到。
 */
class LoadingMoreViewHolder private constructor(binding: LoadingFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * context is used only by the inflater; the view is inflated without being attached to
         * parent.
         */
        fun createLoadingMoreViewHolder(context: Context?, parent: ViewGroup): LoadingMoreViewHolder {
            val binding = LoadingFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.loadProgress.visibility = View.GONE
            binding.loadingEnd.visibility = View.VISIBLE
            return LoadingMoreViewHolder(binding)
        }
    }
}

/*
 * Positions are data rows first, then one footer when load-more is on; with no data, a single
 * empty row takes the only position. getItemCount and getItemViewType both derive from mData's
 * size, so a change to mData made outside addData needs its own notify call.
 */
package com.example.library.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cl.library.R
import com.cl.library.base.adapter.EmptyHolder

/**
 * 分页列表（配合 SmartRefreshLayout）：数据行由子类创建、绑定，addData 按页码替换或追加。
 * 没有数据时显示一行 emptyLayout；isOpenLoadMore 为 true 时数据后面多一行 LoadingMoreViewHolder。
 */
abstract class SmartBaseAdapter<T>(
    context: Context?,
    var mData: MutableList<T>? = null,
    private val isOpenLoadMore: Boolean = false,
    @LayoutRes private val emptyLayout: Int = R.layout.nodata_list
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    open class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    abstract fun createFeedHolder(parent: ViewGroup): FeedViewHolder

    abstract fun bindFeedHolder(holder: FeedViewHolder, position: Int)

    /**
     * 第 1 页替换原有数据，之后的页追加在末尾
     */
    fun addData(data: List<T>?, page: Int) {
        // A null list is replaced even past page 1, so a first load at page 2 still fills the
        // list.
        if (page == 1 || mData == null) {
            mData = data.orEmpty().toMutableList()
        } else {
            mData?.addAll(data.orEmpty())
        }
        notifyDataSetChanged()
    }

    private fun dataCount(): Int = mData?.size ?: 0

    /**
     * With 10 items and load-more on there are 11 positions, position 10 being the footer; 0 items
     * give 1 empty row whatever isOpenLoadMore is.
     */
    override fun getItemCount(): Int = when {
        dataCount() == 0 -> 1
        isOpenLoadMore -> dataCount() + 1
        else -> dataCount()
    }

    override fun getItemViewType(position: Int): Int = when {
        dataCount() == 0 -> TYPE_EMPTY
        position < dataCount() -> TYPE_FEED
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FEED -> createFeedHolder(parent)
        TYPE_FOOTER -> LoadingMoreViewHolder.createLoadingMoreViewHolder(parent.context, parent)
        else -> EmptyHolder.createLoadingMoreViewHolder(parent.context, parent, emptyLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and empty holders show fixed content and need no binding.
        if (holder is FeedViewHolder) bindFeedHolder(holder, position)
    }

    companion object {
        private const val TYPE_FEED = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_EMPTY = 2
    }
}

/*
 * A RecyclerView adapter that adds a state footer after the subclass's feed rows. Subclasses
 * create and bind the feed rows and hold the load-failed and no-more-data flags. The adapter reads
 * those flags only when the footer is bound, so after a flag changes, the footer row has to be
 * rebound before the new state shows. An empty list shows a single EmptyHolder row instead.
 */
package com.cl.library.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cl.library.databinding.LoadingFooterBinding

/**
 * 信息流列表：数据行由子类创建、绑定。有数据时末尾多一行加载状态（加载失败 / 没有更多 / 加载中，
 * 按此顺序取子类给出的状态），没有数据时只有一行空布局。
 */
abstract class BaseListAdapter<T>(context: Context, val feedList: ArrayList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mContext: Context = context

    open class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class FooterHolder(val binding: LoadingFooterBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun createFeedHolder(parent: ViewGroup): FeedViewHolder

    abstract fun bindFeedHolder(holder: FeedViewHolder, position: Int)

    /**
     * The adapter itself never calls the setters; it only reads the flags.
     */
    abstract fun setNoMoreData(isNoMoreData: Boolean)

    abstract fun isNoMoreData(): Boolean

    abstract fun setLoadFailed(isLoadFailed: Boolean)

    abstract fun isLoadFailed(): Boolean

    /**
     * An empty list gives 1 row, the empty view. Otherwise the count is size + 1; for example, 10
     * items give 11 rows, with the footer at position 10.
     */
    override fun getItemCount(): Int = if (feedList.isEmpty()) 1 else feedList.size + 1

    /**
     * The empty check comes first, so when the list is empty, position 0 is the empty row.
     */
    override fun getItemViewType(position: Int): Int = when {
        feedList.isEmpty() -> TYPE_EMPTY
        position < feedList.size -> TYPE_FEED
        else -> TYPE_FOOTER
    }

    /**
     * TYPE_EMPTY falls to else and gets an EmptyHolder view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FEED -> createFeedHolder(parent)
        TYPE_FOOTER -> FooterHolder(LoadingFooterBinding.inflate(LayoutInflater.from(mContext), parent, false))
        else -> EmptyHolder.createLoadingMoreViewHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Feed holders must extend FeedViewHolder to be bound. The empty holder is never bound.
        if (holder is FeedViewHolder) {
            bindFeedHolder(holder, position)
        } else if (holder is FooterHolder) {
            val failed = isLoadFailed()
            // failed takes precedence: when both flags are true, only loadFailed shows.
            val end = !failed && isNoMoreData()
            holder.binding.loadFailed.visibility = if (failed) View.VISIBLE else View.GONE
            holder.binding.loadingEnd.visibility = if (end) View.VISIBLE else View.GONE
            // The progress view shows exactly when neither the failed nor the end state applies.
            holder.binding.loadProgress.visibility = if (failed || end) View.GONE else View.VISIBLE
        }
    }

    /**
     * The type ids are private, so subclasses get only one feed row type.
     */
    companion object {
        private const val TYPE_FEED = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_EMPTY = 2
    }
}

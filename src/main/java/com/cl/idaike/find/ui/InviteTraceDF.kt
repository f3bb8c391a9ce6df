/*
 * Shows invite records in a dialog with load-more only. init asks for page 1, each load-more asks
 * for the current page, and recordState appends each page and moves page on until the last one.
 */
package com.cl.idaike.find.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.find.adapter.InviteRecordAdapter
import com.cl.idaike.find.adapter.InviteTraceDecoration
import com.cl.idaike.find.model.InviteTraceModel
import com.cl.idaike.find.model.InviteTraceRepository
import com.cl.library.base.BaseDialogFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 邀请记录：十条一页，上拉加载下一页，没有更多时列表底部显示到底提示
 */
class InviteTraceDF : BaseDialogFragment() {

    /**
     * Next page to request. It is raised only after a page that is not the last, so a failed
     * request is retried with the same page.
     */
    var page = 1

    /**
     * Read by the adapter for its row count.
     */
    var isNoMoreData = false

    val adapter by lazy { InviteRecordAdapter(this, mData = mutableListOf()) }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return InviteTraceModel(InviteTraceRepository()) as T
            }
        }).get(InviteTraceModel::class.java)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_invite_trace

    override fun initView(mContentView: View) {
        val ssrl = mContentView.findViewById<SmartRefreshLayout>(R.id.ssrl)
        mContentView.findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@InviteTraceDF.adapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(InviteTraceDecoration())
        }
        mContentView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Observed with viewLifecycleOwner, so the observer goes away with the dialog's view.
        model.recordState.observe(viewLifecycleOwner, Observer {
            ssrl.finishLoadMore()
            if (it != null) {
                // Set before notifyDataSetChanged so the recount already sees the last page.
                isNoMoreData = it.lastPage
                // Rows are only appended, never cleared. Refresh is off, so nothing restarts at
                // page 1.
                adapter.addData(it.list)
                adapter.notifyDataSetChanged()
                ssrl.setEnableLoadMore(!it.lastPage)
                if (!it.lastPage) page++
            }
        })
        ssrl.setEnableRefresh(false)
        ssrl.setOnLoadMoreListener { model.record(page) }
    }

    override fun init() {
        model.record(page)
    }
}

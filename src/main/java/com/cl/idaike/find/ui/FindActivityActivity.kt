/*
 * Pages through activities with FindActivityModel. The first request runs in initView,
 * pull-to-refresh restarts at page 1, and load-more asks for the current page. Every answer comes
 * through activityState, which ends both refresh and load-more, replaces or appends the rows and
 * moves page on.
 */
package com.cl.idaike.find.ui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.find.adapter.FindActivityAdapter
import com.cl.idaike.find.model.FindActivityModel
import com.cl.idaike.find.model.FindActivityRepository
import com.cl.library.base.BaseToolbarActivity

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 全部活动：十条一页，没有更多时列表底部显示到底提示
 */
class FindActivityActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_find_list) {

    /**
     * Next page to request. It advances only after a page that is not the last.
     */
    var page = 1

    val adapter by lazy { FindActivityAdapter(this, mData = mutableListOf()) }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return FindActivityModel(FindActivityRepository()) as T
            }
        }).get(FindActivityModel::class.java)
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<TextView>(R.id.toolbar_title).text = "全部活动"
    }

    override fun initView(savedInstanceState: Bundle?) {
        val ssrl = findViewById<SmartRefreshLayout>(R.id.ssrl)
        findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@FindActivityActivity.adapter
            layoutManager = LinearLayoutManager(this@FindActivityActivity)
        }
        model.activityState.observe(this, Observer {
            hideLoading()
            ssrl.finishRefresh()
            ssrl.finishLoadMore()
            // A null result changes neither the rows nor page, so the next pull asks for the same
            // page again.
            if (it != null) {
                // Page 1 replaces the rows. After pages 1 and 2, page is 3. A refresh sets it to
                // 1, the answer clears and refills the list, and page becomes 2.
                if (page == 1) adapter.mData?.clear()
                // Set before the rows change, because the row count reads it.
                setNoMoreData(it.lastPage)
                adapter.addData(it.list?.toMutableList())
                adapter.notifyDataSetChanged()
                ssrl.setEnableLoadMore(!it.lastPage)
                if (!it.lastPage) page++
            }
        })
        ssrl.setOnRefreshListener {
            page = 1
            model.findActivity(page)
        }
        ssrl.setOnLoadMoreListener { model.findActivity(page) }
        showLoading()
        model.findActivity(page)
    }
}

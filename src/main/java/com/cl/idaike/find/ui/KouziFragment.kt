/*
 * Lists feed items for one column or one search, chosen through the arguments set in newInstance.
 * getData makes the first request, refresh restarts at page 1, and load-more asks for the current
 * page. labelState brings every answer into feedList, which the adapter shows.
 */
package com.cl.idaike.find.ui

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.bean.ListBean
import com.cl.idaike.find.adapter.KouziAdapter
import com.cl.idaike.find.model.KouziListModel
import com.cl.idaike.find.model.KouziListRepository
import com.cl.library.base.fragment.LazyFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 头条列表：subjectId 为分栏 id（"0" 为全部），search 为 true 时改按 key 搜索，十条一页
 */
class KouziFragment : LazyFragment<ViewBinding>() {

    companion object {
        const val SUBJECT_ID = "subjectId"
        const val KEY = "key"
        const val SEARCH = "search"

        fun newInstance(subjectId: String, key: String, search: Boolean) =
            KouziFragment().apply {
                arguments = Bundle().apply {
                    putString(SUBJECT_ID, subjectId)
                    putString(KEY, key)
                    putBoolean(SEARCH, search)
                }
            }
    }

    var page = 1

    /**
     * The adapter reads this same list, so each page is added here and then notified.
     */
    val feedList = ArrayList<ListBean>()

    /**
     * requireContext needs the fragment attached when this is first read, which is in initView.
     */
    val adapter by lazy { KouziAdapter(this, requireContext(), feedList) }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return KouziListModel(KouziListRepository()) as T
            }
        }).get(KouziListModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_material_list

    override fun initView() {
        val ssrl = requireView().findViewById<SmartRefreshLayout>(R.id.ssrl)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@KouziFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        model.labelState.observe(viewLifecycleOwner, Observer {
            ssrl.finishRefresh()
            ssrl.finishLoadMore()
            // isLoadFailed is true exactly when the answer is null. notifyDataSetChanged below
            // runs in both cases.
            isLoadFailed = it == null
            if (it != null) {
                // Page 1 replaces the list, so a refresh keeps no old rows.
                if (page == 1) feedList.clear()
                // A null list counts as no rows.
                feedList.addAll(it.list.orEmpty())
                isNoMoreData = it.lastPage
                ssrl.setEnableLoadMore(!it.lastPage)
                // For example, after a page 2 that is not the last, page becomes 3. A last page
                // keeps page as it is and turns load-more off.
                if (!it.lastPage) page++
            }
            adapter.notifyDataSetChanged()
        })
        ssrl.setOnRefreshListener {
            page = 1
            loadList()
        }
        ssrl.setOnLoadMoreListener { loadList() }
    }

    override fun getData() {
        loadList()
    }

    private fun loadList() {
        // The search flag picks the request: searchResult with the key, or announceLabel with the
        // subject id. A missing string is sent as "", and both requests share page.
        if (arguments?.getBoolean(SEARCH) == true) {
            model.searchResult(arguments?.getString(KEY).orEmpty(), page)
        } else {
            model.announceLabel(arguments?.getString(SUBJECT_ID).orEmpty(), page)
        }
    }
}

/*
 * Loads posters of one type page by page into a three-column grid and, when a poster is tapped,
 * asks the server for a merged image that it then offers in a share dialog. initView registers two
 * observers: dataState fills the list and moves paging forward, and mergeState opens the share
 * dialog. The page field is shared state. Pull-to-refresh resets it to 1, the dataState observer
 * advances it after each page that is not the last, and getData and load-more read it. Subclasses
 * can override call to change what a tap does.
 */
package com.cl.idaike.find.ui

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.find.adapter.RecommadPostAdapter
import com.cl.idaike.find.adapter.RecommnadPostCallBack
import com.cl.idaike.find.model.RecommandMaterialPostModel
import com.cl.idaike.find.model.RecommandMaterialPostRepository
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.fragment.LazyFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 推广海报：type 对应的海报，每行三张、十张一页。点一张由服务端把二维码合到海报上，再打开图片分享
 */
open class RecommandMaterialPostFragment : LazyFragment<ViewBinding>(), RecommnadPostCallBack {

    companion object {
        const val TYPE = "type"

        fun newInstance(type: String) =
            RecommandMaterialPostFragment().apply {
                arguments = Bundle().apply { putString(TYPE, type) }
            }
    }

    /**
     * Holds the next page to request. For example, after page 1 arrives with lastPage false, page
     * becomes 2 and load-more asks for page 2.
     */
    var page = 1

    /**
     * A missing argument or key yields "", and "" is then sent as the type.
     */
    val type: String
        get() = arguments?.getString(TYPE).orEmpty()

    val shareView by lazy { CommonShareView() }

    /**
     * Starts with an empty list and receives this fragment as its callback, so poster taps reach
     * call.
     */
    val adapter by lazy { RecommadPostAdapter(this, calback = this, mData = mutableListOf()) }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds this model with a new
                // repository, which matches the single class requested below.
                return RecommandMaterialPostModel(RecommandMaterialPostRepository()) as T
            }
        }).get(RecommandMaterialPostModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_material_list

    override fun initView() {
        val ssrl = requireView().findViewById<SmartRefreshLayout>(R.id.ssrl)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@RecommandMaterialPostFragment.adapter
            layoutManager = GridLayoutManager(activity, 3)
        }
        model.dataState.observe(viewLifecycleOwner, Observer {
            // Both the refresh and load-more indicators stop on every result, including null, so a
            // failed request does not leave a spinner running.
            ssrl.finishRefresh()
            ssrl.finishLoadMore()
            // A null result leaves the list and page unchanged, so the next refresh or load-more
            // asks for the same page again.
            if (it != null) {
                // Page 1 means a first load or a refresh, so the old items are removed before the
                // new ones are added. Any later page is appended.
                if (page == 1) {
                    adapter.mData?.clear()
                    adapter.notifyDataSetChanged()
                }
                adapter.addData(it.list?.toMutableList())
                // Load-more is turned off on the last page, and page stops advancing there, so it
                // always points at a page that exists.
                ssrl.setEnableLoadMore(!it.lastPage)
                if (!it.lastPage) page++
            }
        })
        model.mergeState.observe(viewLifecycleOwner, Observer {
            // This ends the loading state that call started. A null or empty image means the merge
            // gave nothing, so only the loading ends.
            hideLoading()
            if (!TextUtils.isEmpty(it)) {
                shareView.setType(3)
                shareView.setImage(it)
                shareView.show(childFragmentManager, "materialPost")
            }
        })
        ssrl.setOnRefreshListener {
            // Resetting to 1 makes the dataState observer clear the list before adding the fresh
            // first page.
            page = 1
            model.materialData(type, page)
        }
        // Reuses page, which the observer has already moved past the last page it loaded.
        ssrl.setOnLoadMoreListener { model.materialData(type, page) }
    }

    override fun getData() {
        // Asks for whatever page holds at the time of the call, which is 1 until a page has
        // loaded.
        model.materialData(type, page)
    }

    override fun call(jumpUrl: String, url: String, location: String, id: String) {
        // The loading shown here is ended by the mergeState observer when the merge result
        // arrives.
        showLoading()
        model.mergePicture(id, type, url, location)
    }
}

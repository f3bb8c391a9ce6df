/*
 * Loads one product's material page by page with RecommandMaterialModel and answers the adapter's
 * callbacks. copyLink and share both go through linkFor, which records the item's text and the
 * mode, then asks for a short link. shortLinkState later joins text and link and either shares or
 * copies them. Refresh restarts at page 1, load-more asks for the current page, and getData makes
 * the first request.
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

import com.cj.util.ClipBoardUtils
import com.cl.idaike.R
import com.cl.idaike.common.AppImageShowActivity
import com.cl.idaike.find.adapter.RecommadTextAdapter
import com.cl.idaike.find.model.RecommandMaterialModel
import com.cl.idaike.find.model.RecommandMaterialRepository
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.fragment.LazyFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分享素材: the text material of one product (id, type as in ProductPostActivity), ten a page.
 * Copy puts the text and its short link on the clipboard; share opens the text share with them.
 */
class RecommandMaterialFragment : LazyFragment<ViewBinding>(), RecommadTextAdapter.MaterialCallback {

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val NAME = "name"

        /**
         * Arguments are stored under ID, TYPE and NAME. loadMaterial reads ID and TYPE.
         */
        fun newInstance(id: String, type: String, name: String) =
            RecommandMaterialFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    putString(TYPE, type)
                    putString(NAME, name)
                }
            }
    }

    /**
     * Next page to request. It advances only after a page that is not the last.
     */
    var page = 1

    /**
     * Set by the tapped item before its short link is asked for: the link is appended to it.
     */
    var content = ""

    /**
     * true shares content and link, false copies them.
     */
    var share = false

    /**
     * One share view is created lazily and reused for every share.
     */
    val shareView by lazy { CommonShareView() }

    val adapter by lazy { RecommadTextAdapter(activity, this) }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return RecommandMaterialModel(RecommandMaterialRepository()) as T
            }
        }).get(RecommandMaterialModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_material_list

    override fun initView() {
        val ssrl = requireView().findViewById<SmartRefreshLayout>(R.id.ssrl)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@RecommandMaterialFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        model.loanState.observe(viewLifecycleOwner, Observer {
            // This ends the loading from getData. A null page changes nothing, so the next pull
            // asks for the same page.
            hideLoading()
            ssrl.finishRefresh()
            ssrl.finishLoadMore()
            if (it != null) {
                // This fragment never clears the rows itself; page goes to addData with the list.
                adapter.addData(it.list, page)
                ssrl.setEnableLoadMore(!it.lastPage)
                if (!it.lastPage) page++
            }
        })
        model.shortLinkState.observe(viewLifecycleOwner, Observer {
            hideLoading()
            // share and content are those of the latest tap. With text "Apply" and link L, the
            // result is "Apply", a line break and L.
            if (share) {
                shareView.setType(5)
                shareView.setShareDes(content + "\n" + it)
                shareView.show(childFragmentManager, "commonMaterial")
            } else {
                ClipBoardUtils.clipboardCopyText(content + "\n" + it)
            }
        })
        ssrl.setOnRefreshListener {
            page = 1
            loadMaterial()
        }
        ssrl.setOnLoadMoreListener { loadMaterial() }
    }

    override fun getData() {
        showLoading()
        loadMaterial()
    }

    private fun loadMaterial() {
        // A missing id or type is sent as "".
        model.material(page, arguments?.getString(ID).orEmpty(), arguments?.getString(TYPE).orEmpty())
    }

    override fun copyLink(position: Int) {
        linkFor(position, false)
    }

    override fun share(position: Int) {
        linkFor(position, true)
    }

    /**
     * share and content are set before the request because the shortLinkState observer reads them
     * when the answer comes. A second tap before that answer overwrites them.
     */
    private fun linkFor(position: Int, share: Boolean) {
        val bean = adapter.mData?.get(position)
        this.share = share
        content = bean?.content.orEmpty()
        showLoading()
        // A missing jumpUrl is still requested, as "".
        model.translateLink(bean?.jumpUrl.orEmpty())
    }

    override fun nineImageClick(dataPopsition: Int, clickPosition: Int) {
        // All images of the tapped row are passed as URLs, null ones as "", together with
        // clickPosition.
        val list = adapter.mData?.get(dataPopsition)?.spread_imgs.orEmpty().map { it.imgUrl.orEmpty() }
        AppImageShowActivity.forward(activity, ArrayList(list), clickPosition)
    }
}

/*
 * Searches products through IdcardMakeModel.searchProduct and shows each result set in place of
 * the last. The search button and the keyboard's search action both go through search. Tapping a
 * row posts a ProductBean in message 20 and closes the screen.
 */
package com.cl.idaike.find.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import com.cl.idaike.find.adapter.IdcardSearchAdapter
import com.cl.idaike.find.model.IdcardMakeModel
import com.cl.idaike.find.model.IdcardMakeRespository
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.example.library.constant.ProductBean

import org.greenrobot.eventbus.EventBus

/**
 * 选择名片推广的单个产品：按关键字搜索，点选的产品以消息 20（obj 为 ProductBean）发出后关闭
 */
class IdcardProductActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_idcard_product) {

    val adapter: IdcardSearchAdapter by lazy {
        IdcardSearchAdapter(this, callback = object : IdcardSearchAdapter.ItemCallback {
            override fun callback(position: Int) {
                // The callback reads adapter.mData when tapped, so position refers to the list
                // currently shown. With no list, bean is null and every field passed on is null.
                val bean = adapter.mData?.get(position)
                EventBus.getDefault().post(BusMessage(20).apply {
                    // ProductBean takes name, id and qrCodeUrl in that order.
                    obj = ProductBean(bean?.name, bean?.id, bean?.qrCodeUrl)
                })
                finish()
            }
        })
    }

    /**
     * This is a separate IdcardMakeModel from the one in IdcardInfoActivity, since each activity
     * gets its own ViewModel.
     */
    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return IdcardMakeModel(IdcardMakeRespository()) as T
            }
        }).get(IdcardMakeModel::class.java)
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<TextView>(R.id.toolbar_title).text = "选择推广产品"
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@IdcardProductActivity.adapter
            layoutManager = LinearLayoutManager(this@IdcardProductActivity)
        }
        model.searchState.observe(this, Observer {
            hideLoading()
            // Each answer replaces the whole list; there is no paging here.
            adapter.mData = it
            adapter.notifyDataSetChanged()
        })
        val etSearch = findViewById<EditText>(R.id.et_search)
        findViewById<TextView>(R.id.tv_search).setOnClickListener { search(etSearch.text.toString().trim()) }
        // Returning true only for the search action lets every other editor action keep its
        // default handling.
        etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
                true
            } else false
        }
    }

    private fun search(keyword: String) {
        // An empty keyword sends no request, so no loading is shown for it.
        if (!TextUtils.isEmpty(keyword)) {
            showLoading()
            model.searchProduct(keyword)
        }
    }
}

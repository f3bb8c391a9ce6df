/*
 * Requests a product's posters by id and type and shows them through PostPagerFragment. getData
 * shows the loading state, and the creditState observer ends it. The observer fills the share
 * fields, using fallbacks for the title and url, and makes one page per poster url with the
 * response's QR code address. A null response changes nothing but the loading state.
 */
package com.cl.idaike.home.ui

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cl.idaike.home.model.ProductPostModel
import com.cl.idaike.home.model.ProductPostRepository

/**
 * 产品推广海报: the product's posters (type "0" card, "1"/"2" loan, "3" course group).
 */
class ProductPostFragment : PostPagerFragment() {

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val NAME = "name"

        fun newInstance(id: String, type: String, name: String) =
            ProductPostFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    putString(TYPE, type)
                    // The name is kept only as the fallback share title.
                    putString(NAME, name)
                }
            }
    }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ProductPostModel(ProductPostRepository()) as T
            }
        }).get(ProductPostModel::class.java)
    }

    override fun initView() {
        super.initView()
        model.creditState.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            // The product name stands in for a missing share title.
            shareTitle = it.content?.title ?: arguments?.getString(NAME).orEmpty()
            shareDes = it.content?.desc.orEmpty()
            shareIcon = it.content?.logo.orEmpty()
            // Prefers content.jumpUrl, then the top-level jumpUrl, then "".
            shareUrl = it.content?.jumpUrl ?: it.jumpUrl.orEmpty()
            // These posters carry no location, so each one gets "0", which places its QR code at
            // the bottom right.
            showPosts(it.poster.orEmpty().map { url -> url to "0" }, it.qrCodeAddress)
        })
    }

    override fun getData() {
        showLoading()
        // A missing id or type is sent as "".
        model.productPost(arguments?.getString(ID).orEmpty(), arguments?.getString(TYPE).orEmpty())
    }
}

/*
 * Loads the posters of one activity and shows them through PostPagerFragment. getData shows the
 * loading state and requests the posters by id. The responseState observer ends the loading state,
 * fills the four share fields the share bar uses, and gives showPosts each poster's image and QR
 * location together with one QR code address for every page.
 */
package com.cl.idaike.home.ui

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cl.idaike.home.model.ActivityPostModel
import com.cl.idaike.home.model.ActivityPostRepository

/**
 * 活动海报: the posters of the activity id.
 */
class ActivityPostFragment : PostPagerFragment() {

    companion object {
        const val ID = "id"

        fun newInstance(id: String) =
            ActivityPostFragment().apply {
                arguments = Bundle().apply { putString(ID, id) }
            }
    }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ActivityPostModel(ActivityPostRepository()) as T
            }
        }).get(ActivityPostModel::class.java)
    }

    override fun initView() {
        super.initView()
        model.responseState.observe(this, Observer {
            hideLoading()
            // A null response leaves the earlier posters and share fields as they were.
            if (it == null) return@Observer
            shareTitle = it.content?.title.orEmpty()
            shareDes = it.content?.desc.orEmpty()
            shareIcon = it.content?.icon.orEmpty()
            shareUrl = it.content?.url.orEmpty()
            val posts = it.postUrlList
            // A missing postUrlList gives an empty list, so no pages are built, and a missing
            // address gives pages without a QR code.
            showPosts(posts?.postUrlList.orEmpty().map { post -> post.spread_img to post.qrcode_location }, posts?.qrCodeAddress)
        })
    }

    override fun getData() {
        showLoading()
        // A missing id is sent as "".
        model.dataList(arguments?.getString(ID).orEmpty())
    }
}

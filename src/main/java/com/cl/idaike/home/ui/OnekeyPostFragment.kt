/*
 * Requests the posters of one share type, with an optional VIP id, and hands them to
 * PostPagerFragment. getData shows the loading state, and the recommandState observer ends it. The
 * observer also fills the share fields, chooses the QR content, and turns each poster into a page
 * with its image and QR location. A null response changes nothing but the loading state.
 */
package com.cl.idaike.home.ui

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cl.idaike.home.model.OnekeyRecommandModel
import com.cl.idaike.home.model.OnekeyRecommandRepository

/**
 * 一键转发海报: the posters of one share type (see OneKeyShareActivity); vidId is the VIP
 * poster's id for type "7".
 */
class OnekeyPostFragment : PostPagerFragment() {

    companion object {
        const val TYPE = "type"
        /**
         * The VIP id may be null. The Bundle then holds null for this key, and getData passes that
         * null on.
         */
        const val VIDID = "vidid"

        /**
         * vidId has no default, so callers must pass null explicitly when there is none.
         */
        fun newInstance(type: String, vidId: String?) =
            OnekeyPostFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                    putString(VIDID, vidId)
                }
            }
    }

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return OnekeyRecommandModel(OnekeyRecommandRepository()) as T
            }
        }).get(OnekeyRecommandModel::class.java)
    }

    override fun initView() {
        super.initView()
        model.recommandState.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            shareTitle = it.shareTitle.orEmpty()
            shareDes = it.shareContent.orEmpty()
            shareIcon = it.shareImg.orEmpty()
            shareUrl = it.shareUrl.orEmpty()
            // Without a QR code address the QR code leads to the share link.
            val qrcode = if (it.qrCodeUrl.isNullOrEmpty()) it.shareUrl else it.qrCodeUrl
            // A missing postList yields no pages. For example, qrCodeUrl "" with a non-empty
            // shareUrl puts the share link in every QR code.
            showPosts(it.postList.orEmpty().map { post -> post.spread_img to post.qrcode_location }, qrcode)
        })
    }

    override fun getData() {
        showLoading()
        // A missing type falls back to "0".
        model.dataList(arguments?.getString(TYPE) ?: "0", vidId = arguments?.getString(VIDID))
    }
}

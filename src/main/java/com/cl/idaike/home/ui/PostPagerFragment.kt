package com.cl.idaike.home.ui

import android.os.Bundle

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.cl.idaike.R
import com.cl.idaike.home.adapter.ViewPagerAdapter
import com.cl.idaike.share.PostShareFragment
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.fragment.LazyFragment

/**
 * 海报: posters as pages with the share bar below them. The share bar shares or saves the page on
 * screen, shares the link built from the share fields, or copies that link.
 */
abstract class PostPagerFragment : LazyFragment<ViewBinding>() {

    val shareView: CommonShareView by lazy { CommonShareView() }

    val shareFragment: PostShareFragment by lazy {
        PostShareFragment().apply {
            arguments = Bundle().apply { putString(PostShareFragment.SHARELISTTYPE, "1") }
        }
    }

    val fragments: ArrayList<ProductPostSubFragment> = arrayListOf()

    var shareIcon = ""  //分享icon

    var shareTitle = ""  //分享标题

    var shareDes = ""   //分享描述

    var shareUrl = ""   //分享Url

    override fun getLayoutId(): Int = R.layout.fragment_post_pager

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.fl_share, shareFragment).commitAllowingStateLoss()
        shareFragment.setCallBack(object : PostShareFragment.PostCallBack {
            override fun copyLink() {
                shareFragment.setShareUrl(shareUrl)
            }

            override fun sharePost() {
                val page = currentPage() ?: return
                shareView.setType(0)
                shareView.setBitmap(page.createBitmap())
                shareView.show(childFragmentManager, "commonSharePost")
            }

            override fun shareLink() {
                shareView.setType(1)
                shareView.setShareTitle(shareTitle)
                shareView.setShareDes(shareDes)
                shareView.setShareUrl(shareUrl)
                shareView.setShareIcon(shareIcon)
                shareView.show(childFragmentManager, "commonShareLink")
            }

            override fun savePost() {
                currentPage()?.saveImage()
            }
        })
    }

    /**
     * One page per poster url, each with the QR code of qrcode placed by its location.
     */
    fun showPosts(posts: List<Pair<String?, String?>>, qrcode: String?) {
        fragments.clear()
        posts.forEach { fragments.add(ProductPostSubFragment.newInstance(it.first, qrcode, it.second)) }
        requireView().findViewById<ViewPager2>(R.id.viewpager).adapter = ViewPagerAdapter(requireActivity(), fragments)
    }

    private fun currentPage(): ProductPostSubFragment? =
        fragments.getOrNull(requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem)
}

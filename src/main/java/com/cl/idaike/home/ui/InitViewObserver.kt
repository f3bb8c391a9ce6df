package com.cl.idaike.home.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.cl.idaike.R
import com.cl.idaike.bean.NewerGuidePostResponse
import com.cl.idaike.home.adapter.ViewPagerAdapter

import kotlin.jvm.internal.Ref

/**
 * Fills the poster page from the response: the share fields, one page per poster (its QR code is
 * the share link), the share bar, and the guide's four actions. These share one position, the
 * last action tapped, which tells PositionResultObserver what a downloaded image is for. A null
 * response (failed request) only ends the loading state.
 */
internal class InitViewObserver(val fragment: NewerGuidePostFragment) : Observer<NewerGuidePostResponse?> {
    override fun onChanged(data: NewerGuidePostResponse?) {
        fragment.hideLoading()
        if (data == null) return
        fragment.shareTitle = data.shareTitle.orEmpty()
        fragment.shareDes = data.shareContent.orEmpty()
        fragment.shareUrl = data.shareUrl.orEmpty()
        fragment.shareIcon = data.shareImg.orEmpty()

        fragment.fragments.clear()
        data.poster?.forEach { fragment.fragments.add(ProductPostSubFragment.newInstance(it, data.shareUrl)) }
        fragment.adapter = ViewPagerAdapter(fragment.requireActivity(), fragment.fragments)
        val view = fragment.requireView()
        view.findViewById<ViewPager2>(R.id.viewpager).adapter = fragment.adapter
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.fl_share, fragment.shareFragment).commitAllowingStateLoss()

        val position = Ref.IntRef()
        view.findViewById<View>(R.id.tv_moments_post).setOnClickListener(DownImagesClick(position, data, this, data))
        view.findViewById<View>(R.id.tv_moments_link).setOnClickListener(ShareWebClick(position, this, data))
        view.findViewById<View>(R.id.tv_download_post).setOnClickListener(SaveImageClick(position, data, this, data))
        view.findViewById<View>(R.id.tv_short_link).setOnClickListener(TranslateShortLinkClick(position, data, this, data))
        // A later response replaces the observer, so one download is acted on once.
        fragment.model.singleImageState.removeObservers(fragment)
        fragment.model.singleImageState.observe(fragment, PositionResultObserver<String>(position, this, data))
    }
}

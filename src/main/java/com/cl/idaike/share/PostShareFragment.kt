package com.cl.idaike.share

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.cj.util.ClipBoardUtils
import com.cl.idaike.R
import com.cl.library.base.fragment.LazyFragment

/**
 * Share bar under a poster. Each button calls the host's PostCallBack; for "copy link" the host
 * hands the link back through setShareUrl, and its short form is copied. SHARELISTTYPE "1" also
 * shows the two link buttons, any other value only the poster ones.
 */
class PostShareFragment : LazyFragment<ViewBinding>() {

    companion object {
        const val SHARELISTTYPE = "shareListType"
    }

    interface PostCallBack {
        fun copyLink()
        fun sharePost()
        fun shareLink()
        fun savePost()
    }

    private var callBack: PostCallBack? = null

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return PostShareModel(PostShareRespository()) as T
            }
        }).get(PostShareModel::class.java)
    }

    fun setCallBack(callBack: PostCallBack) {
        this.callBack = callBack
    }

    /**
     * Shortens url and copies the result; a failed shortening copies url itself.
     */
    fun setShareUrl(url: String) {
        model.translateLink(url)
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_share

    override fun initView() {
        val linkVisibility = if (arguments?.getString(SHARELISTTYPE) == "1") View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_link_share).visibility = linkVisibility
        requireView().findViewById<TextView>(R.id.tv_link_copy).visibility = linkVisibility
        requireView().findViewById<TextView>(R.id.tv_post_share).setOnClickListener { callBack?.sharePost() }
        requireView().findViewById<TextView>(R.id.tv_link_share).setOnClickListener { callBack?.shareLink() }
        requireView().findViewById<TextView>(R.id.tv_link_copy).setOnClickListener { callBack?.copyLink() }
        requireView().findViewById<TextView>(R.id.tv_post_save).setOnClickListener { callBack?.savePost() }
        model.shortLinkState.observe(this, Observer { ClipBoardUtils.clipboardCopyText(it) })
    }

    override fun getData() {
    }
}

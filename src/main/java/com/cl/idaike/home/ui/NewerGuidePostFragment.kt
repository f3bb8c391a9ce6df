/*
 * Poster screen fragment that loads poster data for its type and wires up the share actions.
 * initView reads the type argument, attaches observers to the model's response and mission states,
 * shows loading and requests the posters. The PostShareFragment callbacks read the share fields
 * and the fragments list, which this class only reads and never fills. They act on the ViewPager2
 * page currently shown, and the share actions also record a preference flag and call missionOne
 * for the same type.
 */
package com.cl.idaike.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cl.idaike.R
import com.cl.idaike.home.adapter.ViewPagerAdapter
import com.cl.idaike.home.model.NewerGuidePostModel
import com.cl.idaike.home.model.NewerGuidePostRepository
import com.cl.idaike.share.PostShareFragment
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil
import org.greenrobot.eventbus.EventBus

/**
 * 海报
 */
class NewerGuidePostFragment : LazyFragment<ViewBinding>() {

    lateinit var adapter: ViewPagerAdapter

    /**
     * Replaced in initView by the argument, or by "1" when it is absent; "1" selects the
     * guide-post flag and any other value selects the product-post flag.
     */
    var type = "0"

    val shareView: CommonShareView by lazy { CommonShareView() }

    var shareIcon = ""  //分享icon

    var shareTitle = ""  //分享标题

    var shareDes = ""   //分享描述

    var shareUrl = ""   //分享Url

    /**
     * Indexed by the ViewPager2 current item, so it must hold the pager's pages in the same order,
     * and each entry must be a ProductPostSubFragment or the cast throws.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Created once on first use, with its list type argument fixed to "1".
     */
    val shareFragment: PostShareFragment by lazy {
        PostShareFragment().apply {
            val bundle = Bundle()
            bundle.putString(PostShareFragment.SHARELISTTYPE, "1")
            arguments = bundle
        }
    }

    /**
     * The factory builds the model with a new repository; ViewModelProviders keeps the instance
     * for this fragment, so the factory runs only when no model exists yet.
     */
    internal val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return NewerGuidePostModel(NewerGuidePostRepository()) as T
            }
        })
            .get(NewerGuidePostModel::class.java)
    }

    companion object {
        const val TYPE = "type"
        fun newInstance(type: String) =
            NewerGuidePostFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_post
    }

    override fun getData() {
    }

    override fun initView() {
        type = arguments?.getString(TYPE) ?: "1"
        model.responseState.observe(this, InitViewObserver(this))
        // Both branches post event 27 with the mission result, sending a null value as an empty
        // string.
        model.missionOneState.observe(this, Observer {
            if (type == "1") {
                EventBus.getDefault()
                    .post(BusMessage(27, it ?: ""))
            } else {
                EventBus.getDefault()
                    .post(BusMessage(27, it ?: ""))
            }
        })
        // Loading is shown before the request for the current type is sent.
        showLoading()
        model.post(type)
        shareFragment.setCallBack(object : PostShareFragment.PostCallBack {
            override fun copyLink() {
                LogUtil.i("gasdgdsagdsagasdgas", "copyLink   $shareUrl")
                // Passes whatever shareUrl holds at click time, which is empty until something
                // assigns it.
                shareFragment.setShareUrl(shareUrl)
            }

            // Marks the poster as shared and reports the mission before building the image share.
            override fun sharePost() {
                if (type == "1") {
                    PreferenceWarp.setNEWERGUIDEPOST(true)
                    model.missionOne(type)
                } else {
                    PreferenceWarp.setNEWERPRODUCTPOST(true)
                    model.missionOne(type)
                }
                LogUtil.i("gasdgdsagdsagasdgas", "sharePost 11111111")
                shareView.setType(0)
                //生成图片   viewpager 当前视图的内容
                shareView.setBitmap(
                    (fragments[requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem] as ProductPostSubFragment).createBitmap()
                )
                // shareView is a single lazily created dialog reused by both share paths under
                // different tags.
                shareView.show(childFragmentManager, "commonShareOnekey1")
            }

            override fun shareLink() {
                if (type == "1") {
                    PreferenceWarp.setNEWERGUIDEPOST(true)
                    model.missionOne(type)
                } else {
                    PreferenceWarp.setNEWERPRODUCTPOST(true)
                    model.missionOne(type)
                }
                shareView.setType(1)
                //标题 描述 url
                shareView.setShareTitle(shareTitle)
                shareView.setShareDes(shareDes)
                shareView.setShareUrl(shareUrl)
                shareView.setShareIcon(shareIcon)
                LogUtil.i(
                    "gasdgasdgsadgasdg",
                    "$shareTitle     $shareDes     $shareUrl    $shareIcon"
                )
                shareView.show(childFragmentManager, "commonShareOnekey2")
            }

            // Saving is handed to the visible page fragment, with the same index-and-cast rule as
            // sharePost.
            override fun savePost() {
                (fragments[requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem] as ProductPostSubFragment).saveImage()
            }
        })
    }

    /**
     * Delegates to the model and returns nothing; TranslateShortLinkClick calls it with the
     * poster's share URL.
     */
    fun translateShortLink(longLink: String) {
        model.translateShortLink(longLink)
    }
}

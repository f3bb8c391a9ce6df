/*
 * This is a bottom dialog with four platform buttons and a cancel button. The caller configures it
 * through the setters and picks what to share with type. A tap calls share(), which dispatches on
 * type to a ShareSdkUtils call and then dismisses the dialog. Type 3 is the exception: it stores
 * the chosen platform and asks the model to download the image. The singleState observer then
 * shares the downloaded file and dismisses. platform is the state shared between share() and that
 * observer.
 */
package com.cl.idaike.views.dialogfragment

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.cl.idaike.databinding.CommonShareViewBinding
import com.cl.idaike.wxapi.ShareSdkUtils
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment

/**
 * 分享弹窗（微信、朋友圈、QQ、QQ空间）。type：0-图片 bitmap，1-链接（标题、描述、图标、url），
 * 3-网络图片（先下载到本地），4-本地图片文件，5-文字；其他 type 点击不分享
 */
class CommonShareView : BaseBottomDialogFragment<CommonShareViewBinding>() {

    private var type = 0
    private var bitmap: Bitmap? = null
    private var image = ""
    private var fileDrawable = ""
    private var shareTitle = ""
    private var shareDes = ""
    private var shareUrl = ""
    private var shareIcon = ""

    /** 等待图片下载完成后分享的平台 */
    private var platform = ""

    /**
     * A custom factory is used because CommonShareModel takes a repository argument. The model is
     * scoped to this fragment.
     */
    private val model by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return CommonShareModel(CommonShareRepository()) as T
            }
        }).get(CommonShareModel::class.java)
    }

    /**
     * Fields are read only when a platform button is tapped, so the setters only need to run
     * before that tap.
     */
    fun setType(type: Int) {
        this.type = type
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setImage(image: String) {
        this.image = image
    }

    fun setFileDrawable(path: String) {
        this.fileDrawable = path
    }

    fun setShareTitle(title: String) {
        this.shareTitle = title
    }

    fun setShareDes(des: String) {
        this.shareDes = des
    }

    fun setShareUrl(url: String) {
        this.shareUrl = url
    }

    fun setShareIcon(icon: String) {
        this.shareIcon = icon
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CommonShareViewBinding {
        return CommonShareViewBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvWechat.setOnClickListener { share(Wechat.NAME) }
        binding.tvTimeline.setOnClickListener { share(WechatMoments.NAME) }
        binding.tvQq.setOnClickListener { share(QQ.NAME) }
        binding.tvZone.setOnClickListener { share(QZone.NAME) }
        // 网络图片下载完成（失败时为 ""）后再分享本地文件
        model.singleState.observe(viewLifecycleOwner, Observer {
            // If the path is empty (the download failed) or no platform is pending, nothing is
            // shared and the dialog stays open.
            if (!TextUtils.isEmpty(it) && !TextUtils.isEmpty(platform)) {
                ShareSdkUtils.shareImageFile(platform, it)
                dismiss()
            }
            // platform is cleared on every emission, so a later value cannot trigger a second
            // share.
            platform = ""
        })
    }

    private fun share(platformName: String) {
        // Type 2, and any unlisted type, falls to else and returns without dismissing.
        when (type) {
            // A null bitmap shares nothing, but the branch still falls through to dismiss().
            0 -> bitmap?.let { ShareSdkUtils.shareImg(platformName, it) }
            1 -> ShareSdkUtils.shareWeb(platformName, shareTitle, shareDes, shareIcon, shareUrl)
            // This branch returns early, so the dialog stays open until the observer in initLoad
            // receives the downloaded path.
            3 -> {
                platform = platformName
                model.downImages(image)
                return
            }
            4 -> ShareSdkUtils.shareImageFile(platformName, fileDrawable)
            5 -> ShareSdkUtils.shareText(platformName, shareDes)
            else -> return
        }
        // Reached by types 0, 1, 4 and 5 only.
        dismiss()
    }
}

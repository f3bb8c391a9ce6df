/*
 * A bottom-sheet dialog that shares content through UShareUtil to the WEIXIN or WEIXINCIRCLE
 * platform. setBinding inflates the layout and initLoad wires its three buttons: cancel dismisses,
 * and the two share buttons run the same switch on type, differing only in platform. All fields
 * are vars read at click time, so values set before a click are the ones shared.
 */
package com.cl.idaike.share

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cl.idaike.databinding.CommonShareViewBinding
import com.cl.idaike.util.UShareUtil
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment

/**
 * The type value chooses what is shared: 1 is the bitmap, 2 is the image url, 3 is a link built
 * from shareTitle, shareDesc, shareIcon and shareUrl, and 4 is imageDate. Any other type makes
 * both share buttons do nothing. With every value defaulted the system can re-create the sheet
 * (type 0) after the activity is re-created.
 */
class ShareView(
    var type: Int = 0, var bitmap: Bitmap? = null, var url: String? = "",
    var imageDate: ByteArray = byteArrayOf(),
    var urls: List<String>? = ArrayList<String>(),
    var shareUrl:String?="",
    var shareTitle:String?="",
    var shareDesc:String?="",
    var shareIcon:String?=""
):
    BaseBottomDialogFragment<CommonShareViewBinding>() {

    override fun setBinding(inflater: LayoutInflater, root: ViewGroup?): CommonShareViewBinding {

        // attachToParent is false, so the view is returned rather than added to root.
        return CommonShareViewBinding.inflate(inflater, root, false)
    }

    override fun initLoad() {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Sharing does not dismiss the sheet; only cancel does.
        binding.tvWechat.setOnClickListener {
                when (type) {
                    1 -> {
                        // Type 1 requires a non-null bitmap; bitmap!! throws otherwise.
                        UShareUtil.shareBitmapImage(requireActivity(),UShareUtil.SharePlate.WEIXIN.plate, bitmap!!)
                    }
                    2 -> {
                        // A null url or link field is passed on as an empty string.
                        UShareUtil.shareStringImage(requireActivity(),UShareUtil.SharePlate.WEIXIN.plate, url?:"")
                    }
                    3 -> {
                        UShareUtil.shareUrl(requireActivity(),UShareUtil.SharePlate.WEIXIN.plate,shareTitle?:"",shareDesc ?:"",shareIcon?:"",shareUrl?:"")
                    }
                    4 -> {
                        UShareUtil.shareBase64Image(requireActivity(),UShareUtil.SharePlate.WEIXIN.plate,imageDate)
                    }
            }
        }



        // Same cases as the chat button, sent to WEIXINCIRCLE.
        binding.tvTimeline.setOnClickListener {
                when (type) {
                    1 -> {
                        UShareUtil.shareBitmapImage(requireActivity(),UShareUtil.SharePlate.WEIXINCIRCLE.plate, bitmap!!)
                    }
                    2 -> {
                        UShareUtil.shareStringImage(requireActivity(),UShareUtil.SharePlate.WEIXINCIRCLE.plate, url?:"")
                    }
                    3 -> {
                        UShareUtil.shareUrl(requireActivity(),UShareUtil.SharePlate.WEIXINCIRCLE.plate,shareTitle?:"",shareDesc ?:"",shareIcon?:"",shareUrl?:"")
                    }
                    4 -> {
                        UShareUtil.shareBase64Image(requireActivity(),UShareUtil.SharePlate.WEIXINCIRCLE.plate,imageDate)
                    }
            }
        }



    }


}

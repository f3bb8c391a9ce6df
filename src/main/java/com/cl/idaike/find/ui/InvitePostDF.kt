/*
 * Shows a full-screen dialog that loads a poster image from url, sizes a container to the image's
 * aspect ratio, sets the image as that container's background and overlays a generated QR code in
 * one of two positions. The url comes from the arguments in onCreate, while location, qrcode and
 * id_2 are plain fields the caller assigns on the instance. Once Glide delivers the drawable the
 * layout is settled. The share and save buttons then snapshot the container as a bitmap and hand
 * it to CommonShareView or DownLoadPresent, logging each tap with id_2.
 */
package com.cl.idaike.find.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.find.present.DownLoadPresent
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.BaseDialogFragment
import com.cl.library.libs.QRCodeUtil.QRCodeUtil
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil

class InvitePostDF : BaseDialogFragment() {

    /**
     * The setter is visible to Java as setId; the value is passed to both button log calls.
     */
    @set:JvmName("setId")
    var id_2 = ""

    var url = ""
    /**
     * Neither location nor qrcode comes from the arguments, and both are read only when the image
     * finishes loading, so the caller must set them on the instance before then.
     */
    var location = "0"//"1" 显示 qr_code_1，其他显示 qr_code_0
    var qrcode = ""//二维码内容

    /**
     * Created on the first share tap and reused for later taps.
     */
    val commonShare by lazy {
        CommonShareView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites the field only when the argument is present; newInstance always supplies it.
        arguments?.getString(URL)?.let { url = it }
        setStyle(0, R.style.Dialog_FullScreen)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.df_invite_post
    }

    companion object {
        const val URL = "url"
        /**
         * Only url travels in the arguments; the other fields are assigned separately after
         * construction.
         */
        fun newInstance(url: String): InvitePostDF {
            val df = InvitePostDF()
            val bundle = Bundle()
            bundle.putString(URL, url)
            df.arguments = bundle
            return df
        }
    }

    override fun init() {
        LogUtil.i("gsdagdsagsadgasd", "init     $url   $location   $qrcode")
    }

    override fun initView(mContentView: View?) {
        combineImageView()
        // Tapping the root layout closes the dialog.
        requireView().findViewById<ConstraintLayout>(R.id.parent).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_share).setOnClickListener {
            PVNewLogUtils.btn_poster_share(id_2)
            commonShare.setType(0)
            // The bitmap is captured at tap time, so it shows the container as currently drawn.
            commonShare.setBitmap(createBitmap())
            commonShare.show(requireActivity().supportFragmentManager, "commonInvitePost")
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            PVNewLogUtils.btn_poster_preserve(id_2)
            DownLoadPresent.saveImage(url, createBitmap())
        }
    }


    fun createBitmap(): Bitmap {
        // Builds the container's drawing cache and returns it, so the bitmap holds the poster
        // background together with whichever QR code is visible.
        requireView().findViewById<RelativeLayout>(R.id.iv_post).buildDrawingCache()
        return requireView().findViewById<RelativeLayout>(R.id.iv_post).drawingCache
    }

    fun combineImageView() {
        Glide.with(this).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val width = resource.intrinsicWidth
                val height = resource.intrinsicHeight
                val parentHeight = DevicesUtil.getScreenHeight()
                val parentWidth = DevicesUtil.getScreenWidth()
                LogUtil.i("gdsgasgasdgasdgas", "$width     $height")
                val parentViewWidth: Int
                val parentViewHeight: Int
                // The ratio is height over width, for example 750x1334 gives about 1.779.
                val zoom = height * 1f / width * 1f
                // Portrait images take 68% of screen height: with a 2000 px screen, 1360 high and
                // 1360 / 1.779 = 764 wide. Landscape and square images take 70% of screen width:
                // with a 1080 px screen and a 1000x500 image (ratio 0.5), 756 wide and 378 high.
                if (width < height) {
                    parentViewHeight = (parentHeight * 0.68f).toInt()
                    parentViewWidth = (parentViewHeight / zoom).toInt()
                } else {
                    parentViewWidth = (parentWidth * 0.7f).toInt()
                    parentViewHeight = (parentViewWidth * zoom).toInt()
                }

                // The cast requires the container's parent in the layout to be a ConstraintLayout.
                val params =
                    requireView().findViewById<RelativeLayout>(R.id.iv_post).layoutParams as ConstraintLayout.LayoutParams
                params.width = parentViewWidth
                params.height = parentViewHeight
                requireView().findViewById<RelativeLayout>(R.id.iv_post).layoutParams = params
                // Because the container already has the image's ratio, the background drawable
                // fills it without distortion.
                requireView().findViewById<RelativeLayout>(R.id.iv_post).background =
                    resource
                //处理二维码
                if (location == "1") {
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_0).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_1).visibility =
                        View.VISIBLE
                    val lp =
                        requireView().findViewById<AppCompatImageView>(R.id.qr_code_1).layoutParams as RelativeLayout.LayoutParams
                    // The QR side is 28% of the poster width; for 764 px that is 213 px, with a
                    // bottom margin of 213 * 0.15 = 31 px.
                    lp.width = (params.width * 0.28).toInt()
                    lp.height = (params.width * 0.28).toInt()
                    lp.bottomMargin = (lp.width * 0.15).toInt()
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_1).layoutParams =
                        lp
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_1)
                        .setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcode, 330, "0"))
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_0).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_1).visibility =
                        View.GONE
                    val lp =
                        requireView().findViewById<AppCompatImageView>(R.id.qr_code_0).layoutParams as RelativeLayout.LayoutParams
                    lp.width = (params.width * 0.28).toInt()
                    lp.height = (params.width * 0.28).toInt()
                    lp.bottomMargin = (lp.width * 0.15).toInt()
                    // Only this variant also gets a right margin of the same size.
                    lp.rightMargin = (lp.width * 0.15).toInt()
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_0).layoutParams =
                        lp
                    requireView().findViewById<AppCompatImageView>(R.id.qr_code_0)
                        .setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcode, 330, "0"))
                }
            }
        })
    }
}

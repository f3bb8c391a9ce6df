/*
 * Displays one poster page. initView loads the poster image, builds the QR bitmap and moves the QR
 * view to the centre when needed. createBitmap renders the laid-out poster view, QR code included,
 * into a bitmap. PostPagerFragment calls createBitmap to share the page on screen and saveImage to
 * store it. saveImage passes the bitmap to PostSubModel, whose saveImageState the observer turns
 * into a toast.
 */
package com.cl.idaike.home.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.home.model.PostSubModel
import com.cl.idaike.home.model.PostSubRespository
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.image.GlideUtils
import com.cl.library.libs.QRCodeUtil.QRCodeUtil

/**
 * 海报单页: one poster with the QR code of qrcode on it, at the bottom centre for location "1" and
 * at the bottom right otherwise. No qrcode shows the poster alone.
 */
class ProductPostSubFragment : LazyFragment<ViewBinding>() {

    companion object {
        const val URL = "url"
        const val QRCODE = "qrcode"
        const val LOCATION = "location"

        /**
         * location defaults to "0", and any value other than "1" leaves the QR code at the bottom
         * right.
         */
        fun newInstance(url: String?, qrcode: String?, location: String? = "0") =
            ProductPostSubFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putString(QRCODE, qrcode)
                    putString(LOCATION, location)
                }
            }
    }

    internal val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return PostSubModel(PostSubRespository()) as T
            }
        }).get(PostSubModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_sub

    override fun initView() {
        // A null url still reaches the image loader, and that loader decides what to show for it.
        GlideUtils.loadImageViewFitXy(activity, arguments?.getString(URL), requireView().findViewById(R.id.iv_post))
        val qrcode = arguments?.getString(QRCODE)
        val qrView = requireView().findViewById<AppCompatImageView>(R.id.qr_code_0)
        if (qrcode.isNullOrEmpty()) {
            qrView.visibility = View.GONE
        } else {
            // ALIGN_PARENT_END is removed first so the view is not still pinned right while
            // centred. The cast requires the QR view's parent to be a RelativeLayout.
            if (arguments?.getString(LOCATION) == "1") {
                val lp = qrView.layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.ALIGN_PARENT_END)
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                qrView.layoutParams = lp
            }
            // The bitmap is built on the calling thread each time the view is created.
            qrView.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcode, 330, "0"))
        }
        model.saveImageState.observe(this, Observer {
            // Only "success" shows a toast, and any other result passes silently.
            if (it == "success") ToastUtils.showToast(R.string.save_success)
        })
    }

    /**
     * Nothing loads lazily here, because everything comes from the arguments in initView.
     */
    override fun getData() {
    }

    /**
     * The poster as drawn now, QR code included.
     */
    fun createBitmap(): Bitmap {
        val poster = requireView().findViewById<View>(R.id.rl_post)
        // The size comes from the last layout pass. Before layout it is 0, and Bitmap.createBitmap
        // then throws. At 4 bytes a pixel, a 1080×1920 poster takes about 8.3 MB.
        val bitmap = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888)
        // Drawing the view tree captures the QR code at its laid-out position.
        poster.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saves createBitmap() to the album; a toast tells when it is done.
     */
    fun saveImage() {
        model.saveImage(createBitmap())
    }
}

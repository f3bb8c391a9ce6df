/*
 * Shows a business card screen. initView widens the container, registers an observer on
 * vm.cardBean and then calls vm.getUserBusinessCard(). Each card value the observer receives
 * reloads the logo, background and QR code, fills the text fields and sets the edit, close and
 * share listeners again. On API 26 and up, sharing copies the on-screen area of dfcontent into a
 * bitmap with PixelCopy before opening ShareView. Older versions share ivBg's drawing cache
 * instead.
 */
package com.cl.idaike.ui.home

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.cj.util.statusbar.StatusBarUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.DfHomeIdcardBinding
import com.cl.library.libs.QRCodeUtil.QRCodeUtil
import com.cl.idaike.share.ShareView
import com.cl.idaike.vm.HomeVM
import com.cl.library.base.BaseCompatActivity
import com.cl.library.network.api.CardBean
import com.cl.library.utils.DevicesUtil
import androidx.lifecycle.Observer

class HomeIdcradActivity : BaseCompatActivity<DfHomeIdcardBinding>() {

    /**
     * The view model comes straight from the default factory's create call on first access, and
     * this lazy property keeps it for as long as this activity object lives.
     */
    val vm: HomeVM by lazy {
        this.defaultViewModelProviderFactory.create(HomeVM::class.java)
    }


    override fun setBinding(): DfHomeIdcardBinding {
        return DfHomeIdcardBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setSinkStatusBar(this, false)

        // Sets the container's width to the screen width reported by DevicesUtil, whatever width
        // the layout declares.
        var params = binding.container.layoutParams
        params.width = DevicesUtil.getScreenWidth()
        binding.container.layoutParams = params
        // This runs again for each new card value. Every run reassigns the click listeners, so the
        // newest bean is the one used by edit and share.
        vm.cardBean.observe(this, object :Observer<CardBean>{
            override fun onChanged(bean: CardBean?) {
                // A null value throws here, so the code below uses bean without null checks.
                bean!!

                binding.apply {

                    cardLogo.load(bean.info?.icon){
                         error(R.mipmap.card_header)
                        placeholder(R.mipmap.card_header)
                        transformations(CircleCropTransformation())
                    }
                    ivBg.load(bean.info?.background?:""){
                        error(R.mipmap.replace_idcard)
                        placeholder(R.mipmap.replace_idcard)
                        transformations(RoundedCornersTransformation(DevicesUtil.dpToPx(4f)) )

                    }

                    // types "2" and "4" carry a ready image address, the rest carry text to encode
                    if (bean.info?.qrcodeType != "2" && bean.info?.qrcodeType != "4") {
                        // Encodes the qrcode text into a square bitmap, 60 dp on a side converted
                        // to pixels, for the types that are not image addresses.
                        val btm = QRCodeUtil.generateBitmap(
                            bean.info?.qrcode?:"",
                            DevicesUtil.dpToPx(60f).toInt(),
                            DevicesUtil.dpToPx(60f).toInt(),
                            false
                        )
                        cardQrcode.load(btm){
                            error( R.mipmap.replace_image)
                        }
                    }else{
                        cardQrcode.load(bean.info?.qrcode?:""){
                            error( R.mipmap.replace_image)
                        }

                    }
                    // Phone, WeChat name and service id below are each shown after a full-width
                    // colon.
                    tvWorkyear.text = "从业${bean.info?.workYear}年"
                    cardName.text = bean.info?.name
                    cardOccupy.text =bean.info?.userTypeDesc
                    cardDesc.text =bean.info?.introduce
                    cardPhoneText.text =  "："+ bean.info?.phone
                    cardWxText.text = "："+bean.info?.wxName
                    cardGonghaoText.text="："+bean.info?.serviceId

                    // Opens the card's scheme through RouteForward and then closes this screen.
                    ivEdit.setOnClickListener {
                        RouteForward.schemeForward(this@HomeIdcradActivity, bean.scheme, true)
                        this@HomeIdcradActivity.finish()
                    }

                    // Tapping the container dismisses the card.
                    container.setOnClickListener {
                        this@HomeIdcradActivity.finish()
                    }

                    ivShare.setOnClickListener {

                        // PixelCopy.request with a Window exists only from API 26, so older
                        // devices take the drawing-cache branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The bitmap takes dfcontent's current size. createBitmap throws if
                            // either dimension is zero, which is the case before layout.
                            val bitmap = Bitmap.createBitmap(dfcontent.width, dfcontent.height, Bitmap.Config.ARGB_8888, true)
                            // copy the card's screen area into the bitmap, then share it
                            convertLayoutToBitmap(window, dfcontent, bitmap, object : PixelCopy.OnPixelCopyFinishedListener {
                                override fun onPixelCopyFinished(copyResult: Int) {
                                    // Only a successful copy opens the share dialog; any other
                                    // result leaves the screen as it is.
                                    if (copyResult == PixelCopy.SUCCESS) {
                                        ShareView(1, bitmap).show(
                                            this@HomeIdcradActivity.supportFragmentManager,
                                            "shareCardView"
                                        )
                                    }
                                }
                            })
                        }else{
                            // This branch captures only the background image view, not the whole
                            // card content.
                            ivBg.setDrawingCacheEnabled(true);
                            ivBg.buildDrawingCache()
                            val bitmap = ivBg.drawingCache
                            ShareView(1, bitmap).show(
                                this@HomeIdcradActivity.supportFragmentManager,
                                "shareCardView"
                            )
                        }
                    }
                }
            }
        })

        vm.getUserBusinessCard()
    }

    /**
     * Copies the window pixels under the view into the caller's bitmap. The view's window position
     * plus its width and height give the source rect. For example, a view at (16, 200) measuring
     * 300 by 180 gives Rect(16, 200, 316, 380). That matches the bitmap size the caller chose from
     * the same view, and the listener is called back on the main looper.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun convertLayoutToBitmap(window: Window, view: View, bitmap: Bitmap, listener: PixelCopy.OnPixelCopyFinishedListener) {
        // location of the view in the window
        val locations = IntArray(2)
        view.getLocationInWindow(locations)
        // The rect covers the view's bounds in the window at its current size, the same size the
        // caller used for the bitmap.
        val rect = Rect(locations[0], locations[1], locations[0] + view.width, locations[1] + view.height)

        // request PixelCopy, copy that part of the screen into the Bitmap:
        PixelCopy.request(window, rect, bitmap, listener, Handler(Looper.getMainLooper()))
    }

    /**
     * Every call to finish on this activity, including the edit and container taps, plays the
     * bottom and fade-out exit animations.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.anim_bottom_silent,
            R.anim.anim_alpha_out
        )
    }

}

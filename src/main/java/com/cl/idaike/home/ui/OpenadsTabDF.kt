/*
 * Shows a full-screen ad popup for one tab, built from the values newInstance packs into the
 * arguments. initView copies those arguments into fields, then intoImage loads the banner with
 * Glide, sizes it to the screen width and plays a grow-in animation. When closing is not allowed,
 * the close button is hidden and a three-second timer held in disposes dismisses the dialog;
 * otherwise the close button dismisses it. Tapping the poster forwards its scheme, logs the click
 * and dismisses, and both manual paths first record the close state for the tab in preferences.
 * Dismissal clears pending timers and, for tab 3, posts a bus message.
 */
package com.cl.idaike.home.ui

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.helper.RxHelper
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.df_openads.*

import org.greenrobot.eventbus.EventBus

/*
**
**@Des Tab 广告弹窗
 */
class OpenadsTabDF : BaseDialogFragment() {

    /**
     * Renames the JVM getter so this String property does not clash with Fragment's own final
     * getId().
     */
    @get:JvmName("getId_2")
    var id: String = ""
    var popup_type = ""
    var banner_url = ""
    var h5_url = ""
    var group_id: String = ""
    var scheme: String = ""
    var param = ""
    var singlecard_attribute = 0
    var appear_times: String = ""
    var b_allow_close: Int = 1


    // Dismisses the dialog automatically after 3 seconds, also when the app has gone to the background
    val dis by lazy {
        // Reading this lazy property subscribes at once, so the countdown starts on first access;
        // dismissAllowingStateLoss avoids an exception if the state is already saved.
        Observable.just(1).delay(3, TimeUnit.SECONDS)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe {
                    dismissAllowingStateLoss()
                }
    }

    val disposes by lazy {
        CompositeDisposable()
    }

    var tab = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun initView(mContentView: View?) {
        id = arguments?.getString(ID) ?: ""
        popup_type = arguments?.getString(POPUP_TYPE) ?: ""
        banner_url = arguments?.getString(BANNER_URL) ?: ""
        param = arguments?.getString(PARAM) ?: ""
        group_id = arguments?.getString(GROUP_ID) ?: ""
        singlecard_attribute = arguments?.getInt(SINGLECARD_ATTRIBUTE) ?: 0
        appear_times = arguments?.getString(APPEAR_TIMES) ?: ""
        h5_url = arguments?.getString(H5_URL) ?: ""
        tab = arguments?.getInt(TAB) ?: 0
        // A missing key reads as 0, and newInstance also stores 0 for a null value, so the field's
        // default of 1 is always replaced; 0 means no close button and an auto-dismiss.
        b_allow_close = arguments?.getInt(B_ALLOW_CLOSE) ?: 0
        scheme = arguments?.getString(SCHEME) ?: ""
        intoImage()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.i("gsdagasdgasdgasdg", "onViewCreated     $h5_url   ")

    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Clearing disposes cancels the auto-dismiss timer if the dialog goes away before it
        // fires.
        disposes.clear()
        if (tab == 3) {
            EventBus.getDefault().post(BusMessage(29))
        }
    }

    private fun tabClickDismiss() {
        // Example: tab 1 with appear_times "2" stores true and the ad id under the FIND keys; any
        // other appear_times stores false. Tabs outside 0 to 3 store nothing and only dismiss.
        when (tab) {
            0 -> {
                PreferenceWarp.setHOMECLOSEAD(appear_times == "2")
                PreferenceWarp.setHOMEADID(id)
            }
            1 -> {
                PreferenceWarp.setFINDCLOSEAD(appear_times == "2")
                PreferenceWarp.setFINDADID(id)
            }
            2 -> {
                PreferenceWarp.setORDERCLOSEAD(appear_times == "2")
                PreferenceWarp.setORDERADID(id)
            }
            3 -> {
                PreferenceWarp.setMINECLOSEAD(appear_times == "2")
                PreferenceWarp.setMINEADID(id)
            }
        }
        dismiss()
    }

    private fun intoImage() {
        // Returns without loading the banner or wiring any click if either view is not available
        // yet.
        iv_post ?: return
        iv_close ?: return
        Glide.with(activity!!).load(banner_url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val w = resource.intrinsicWidth
                val h = resource.intrinsicHeight
                // Height over width is applied to the screen width, so a 750x1000 banner on a
                // 1080-pixel-wide screen gets sc 1.333 and a height of 1440.
                val sc = (h * 1.0 / w).toFloat()

                val layoutParams = iv_post?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.width = DevicesUtil.getScreenWidth()
                layoutParams?.height = (sc * DevicesUtil.getScreenWidth()).toInt()
                iv_post?.layoutParams = layoutParams
                iv_post?.setImageDrawable(resource)
            }
        })

        // Only this branch touches dis, so the three-second timer starts only when closing is not
        // allowed; with a close button, the dialog stays until the user acts.
        if (b_allow_close == 0) {
            iv_close.visibility = View.GONE
            disposes.add(dis)
        } else {
            iv_close.visibility = View.VISIBLE
            iv_close.setOnClickListener {
                tabClickDismiss()
            }
        }

        iv_post?.setOnClickListener {
            LogUtil.i("fasdfsdafsadfsdf", "scheme$scheme")
            RouteForward.schemeForward(activity, scheme)
            // The tab index is logged as text, for example "2" for tab 2.
            PVNewLogUtils.btn_popup("$tab")
            tabClickDismiss()
        }

        val view = iv_post
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)

        // Each frame sets the view's scale to the current value, so the poster scales from 0 to
        // full size over 2 seconds and plays once.
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            view?.scaleX = value
            view?.scaleY = value

        }
        valueAnimator.repeatCount = 0;

        valueAnimator.duration = 2000
        // Accelerate-decelerate makes the grow start and end slowly and run fastest in the middle.
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.start()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.df_openads
    }

    override fun init() {
    }

    companion object {
        const val ID = "id"
        const val POPUP_TYPE = "popup_type"
        const val B_ALLOW_CLOSE = "b_allow_close"
        const val SCHEME = "scheme"
        const val H5_URL = "h5_url"
        const val TAB = "tab"
        const val GROUP_ID = "group_id"
        const val BANNER_URL = "banner_url"
        const val PARAM = "param"
        const val SINGLECARD_ATTRIBUTE = "singlecard_attribute"
        const val APPEAR_TIMES = "appear_times"
        /**
         * Null ints are stored as 0 and a null scheme as "", while other null strings are stored
         * as null and turned into "" by initView.
         */
        fun newInstance(id: String?, popup_type: String?, banner_url: String?, param: String?, group_id: String?,
                        singlecard_attribute: Int?, appear_times: String?, h5_url: String?,tab: Int?, b_allow_close: Int?, scheme: String?): OpenadsTabDF {
            val df = OpenadsTabDF()
            val bundle = Bundle()
            bundle.putString(ID, id)
            bundle.putString(POPUP_TYPE, popup_type)
            bundle.putString(BANNER_URL, banner_url)
            bundle.putString(PARAM, param)
            bundle.putString(GROUP_ID, group_id)
            bundle.putInt(SINGLECARD_ATTRIBUTE, singlecard_attribute ?: 0)
            bundle.putString(APPEAR_TIMES, appear_times)
            bundle.putString(H5_URL, h5_url)
            bundle.putInt(TAB, tab ?: 0)
            bundle.putInt(B_ALLOW_CLOSE, b_allow_close ?: 0)
            bundle.putString(SCHEME, scheme ?: "")
            df.arguments = bundle
            return df
        }
    }
}

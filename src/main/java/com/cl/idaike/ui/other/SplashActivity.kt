/*
 * Runs the launch screen. When the network is connected it asks AppVM to load launch data, and the
 * initAll observer decides what comes next. A null result shows the no-network dialog. Otherwise
 * the check flag is stored and, while the protocal flag is unset, the protocol dialog is shown and
 * that pass stops. With a banner URL, an ad and a four-second skippable countdown are shown;
 * without one, gotoNext runs at once, opening MainActivity and finishing this screen.
 */
package com.cl.idaike.ui.other

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.home.NoNetWorkDF
import com.cl.idaike.ui.home.ProtocalDF
import com.cl.idaike.vm.AppVM
import com.cl.library.helper.okhttp.NetworkConnectionUtils
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.network.api.LaunchAds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    lateinit var iv_ad: AppCompatImageView
    lateinit var tv_countdown: AppCompatTextView
    /**
     * Built directly by the default factory rather than through a ViewModelProvider, so the
     * instance belongs to this activity object alone.
     */
    val appvm: AppVM by lazy { defaultViewModelProviderFactory.create(AppVM::class.java) }

    val protocalDF: ProtocalDF by lazy { ProtocalDF() }
    val noNetWorkDF: NoNetWorkDF by lazy { NoNetWorkDF() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        iv_ad = findViewById(R.id.iv_ad)
        tv_countdown = findViewById(R.id.tv_countdown)
        // Registered before initAll() is called below, so the result reaches this observer.
        appvm.initAll.observe(this) {
            if (it == null) {
                noNetWorkDF.show(supportFragmentManager, "noNetWorkDF")
                return@observe
            }
            val check = it.check
            // A check of 1 is stored as 1; any other value, null included, is stored as 0.
            if (check != 1) {
                putMMKV(0, MMKVConstant.check)
            } else {
                putMMKV(1, MMKVConstant.check)
            }
            if (!MMKVUtil.decodeBoolean(MMKVConstant.protocal)) {
                protocalDF.show(supportFragmentManager, "protocalDF")
            }
            // Re-reads the flag after the dialog is shown; while it stays false, the ad and
            // navigation are skipped for this emission.
            if (!MMKVUtil.decodeBoolean(MMKVConstant.protocal)) return@observe
            if (!TextUtils.isEmpty(it.bannerUrl)) {
                val builder: RequestBuilder<Drawable> = Glide.with(this).load(it.bannerUrl)
                builder.apply(RequestOptions().centerInside()).into(iv_ad)
                // Count down four seconds, then continue to the main screen
                val timecancelHandler = lifecycleScope.launch {
                    // i runs 0 to 3, so the label shows 4 S, 3 S, 2 S, 1 S, one second each, and
                    // gotoNext follows after about four seconds.
                    for (i in 0..3) {
                        tv_countdown.text = "${4 - i} S"
                        delay(1000)
                    }
                    gotoNext(it)
                }
                lifecycleScope.launch {
                    delay(1000)
                    tv_countdown.visibility = View.VISIBLE
                }
                // Cancelling the countdown first keeps gotoNext from running a second time when
                // the timer ends.
                iv_ad.setOnClickListener { view ->
                    if (!timecancelHandler.isCancelled) {
                        timecancelHandler.cancel()
                    }
                    gotoNext(it)
                    RouteForward.schemeForward(this, it.scheme)
                }
                tv_countdown.setOnClickListener { _ ->
                    if (!timecancelHandler.isCancelled) {
                        timecancelHandler.cancel()
                    }
                    gotoNext(it)
                }
            } else {
                gotoNext(it)
            }
        }
        if (NetworkConnectionUtils.isConnected(this)) {
            appvm.initAll()
        } else {
            noNetWorkDF.show(supportFragmentManager, "noNetWorkDF")
        }
    }


    private fun gotoNext(data: LaunchAds) {
        // A null check counts as 0, matching the observer's rule.
        val check = data.check ?: 0
        if (check != 1) {
            putMMKV(0, MMKVConstant.check)
        } else {
            putMMKV(1, MMKVConstant.check)
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

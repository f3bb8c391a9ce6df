/*
 * Splash ad screen: shows the image passed as the "img" extra, counts down on the skip label, then
 * opens MainActivity. Tapping the skip label leaves at once. Tapping the image stops the
 * countdown, opens MainActivity and then routes the "schema" extra through RouteForward. The
 * countdown's subscription sits in compositeDisposable, which onDestroy clears.
 */
package com.cl.idaike.common.ui

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

import com.cl.idaike.MainActivity
import com.cl.idaike.R
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseCompatActivity
import com.cl.library.image.GlideUtils
import com.cl.library.utils.DevicesUtil
import com.cj.util.statusbar.StatusBarUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * SplashAdsActivity class.
 *
 * 引导广告页
 *
 */

class SplashAdsActivity : BaseCompatActivity<ViewBinding>() {

    /**
     * Set by the skip label so the countdown's completion or error does not open MainActivity a
     * second time; the skip tap does not stop the countdown.
     */
    var skip = false
    val compositeDisposable = CompositeDisposable()
    var schema = ""
    var img = ""
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, false)

        // Missing extras become empty strings.
        schema = intent?.getStringExtra("schema") ?: ""
        img = intent?.getStringExtra("img") ?: ""

        //底部图片宽度取屏幕宽度,高度按比例计算
        val layoutParamsBottom = findViewById<AppCompatImageView>(R.id.bottom).layoutParams
                as RelativeLayout.LayoutParams
        layoutParamsBottom.width = DevicesUtil.getScreenWidth()
        // Height is 0.3145 of the width; for example, 1080 px wide gives 339 px after truncation.
        layoutParamsBottom.height = (layoutParamsBottom.width * 0.3145f).toInt()
        findViewById<AppCompatImageView>(R.id.bottom).layoutParams = layoutParamsBottom
        GlideUtils.loadImageViewCenterCrop(this@SplashAdsActivity, img, findViewById(R.id.iv_bg))
        findViewById<AppCompatImageView>(R.id.iv_bg).setOnClickListener {
            compositeDisposable.clear()
            startActivity(Intent(this@SplashAdsActivity, MainActivity::class.java))
            RouteForward.schemeForward(this@SplashAdsActivity, schema)
            finish()
        }
        // Emits 0, 1 and 2 at 0 s, 1 s and 2 s, so the label reads 3 s, 2 s, 1 s. take(3)
        // completes right after the third value, about two seconds in, and the Action then leaves
        // the screen.
        val simpleInit = Observable.interval(0, 1, TimeUnit.SECONDS).take(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                findViewById<TextView>(R.id.tv_skip).text = (3 - it).toString() + " s"
            }, Consumer {
                if (!skip) {
                    enterToNextActivity()
                }
            }, Action {
                if (!skip) {
                    enterToNextActivity()
                }
            })

        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            skip = true
            enterToNextActivity()
        }

        compositeDisposable.add(simpleInit)

    }


    private fun enterToNextActivity() {
        startActivity(Intent(this@SplashAdsActivity, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_ads_activity_layout
    }


    override fun initToolbar() {}

}

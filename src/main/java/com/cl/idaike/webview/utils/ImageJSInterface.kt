/*
 * An object exposed to page JavaScript. openImage receives the page's image URLs and the tapped
 * index, and opens them in the full-screen image screen.
 */
package com.cl.idaike.webview.utils

import android.app.Activity
import android.webkit.JavascriptInterface
import com.cl.idaike.webview.AppImageShowActivity

/**
 * h5图片点击，js对象名"image"
 */
class ImageJSInterface(val activity: Activity) {

    /**
     * 打开大图，idx为点击图片在imageArr中的位置
     */
    @JavascriptInterface
    fun openImage(idx: Int, imageArr: Array<String>) {
        // The spread copies the array into an ArrayList for forward. idx is passed through
        // unchanged.
        AppImageShowActivity.forward(activity, arrayListOf(*imageArr), idx)
    }
}

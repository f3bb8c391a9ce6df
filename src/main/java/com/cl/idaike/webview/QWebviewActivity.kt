/*
 * Hosts an X5 WebView page opened from a route intent and exposes this activity and an
 * ImageJSInterface to page scripts as the "app" and "image" objects. initDatas reads the address
 * and share flag from the intent and loads the page; initEvents configures settings, adds the
 * bridges, wires the title buttons and reloads on login events. The visibility of the share button
 * depends on two "0"/"1" string flags: share comes from the intent or the URL, and h5share is set
 * by the page through appShareSwitch or by probing appShareFun after each load. Page calls trigger
 * sharing, poster saving, scheme routing, image preview and payment, and a successful payment is
 * reported back by calling the page's apppayCallBack.
 */
package com.cl.idaike.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo

import com.alibaba.fastjson.JSONObject
import com.cj.util.ClickUtil
import com.cj.util.ToastUtils
import com.cj.util.statusbar.StatusBarFontHelper
import com.cl.idaike.R
import com.cl.idaike.bean.ContentShare as ShareUrlBean
import com.cl.idaike.common.RouteForward
import com.cl.idaike.share.ShareView
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.util.UShareUtil
import com.cl.idaike.util.UShareUtil.SharePlate
import com.cl.idaike.vm.PayVM
import com.cl.idaike.webview.utils.CookieUtils
import com.cl.idaike.webview.utils.ImageJSInterface
import com.cl.idaike.wxapi.OrderPay
import com.cl.idaike.wxapi.WXPayClickListener
import com.cl.idaike.wxapi.WeChatUtil
import com.cl.idaike.wxapi.Wechatpay
import com.cl.idaike.wxapi.WxPayResponseData
import com.cl.idaike.wxapi.ZfbPayUtils
import com.cl.library.localdata.GsonUtil
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.utils.BitmapUtil
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.DownLoadPresent
import com.cl.library.utils.LogUtil
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * webview界面
 */
class QWebviewActivity : SimpleCommonActivity() {

    /**
     * These are assigned in addTitleView and are lateinit, so initEvents, shareStyle and the page
     * callbacks that touch them throw if addTitleView has not run first.
     */
    lateinit var iv_back: ImageView
    lateinit var iv_close: ImageView
    lateinit var iv_refresh: ImageView
    lateinit var tv_title: TextView

    /**
     * Created on the first payType "2" order and reused afterwards, so the success and error
     * callbacks registered at creation stay in force.
     */
    private var mPayUtils: ZfbPayUtils? = null

    /**
     * The loaded page address, and also the host reference for shouldOverride, where the parameter
     * of the same name shadows it and this.url is needed.
     */
    var url = ""
    /**
     * share and h5share hold "0" or "1". Either one being "1" shows the refresh icon, which acts
     * as the share button.
     */
    var share = "0"
    var h5share = "0"

    override fun onCreate(savedInstanceState: Bundle?) {//转换状态栏字体颜色
        // The inner call's return value becomes the second argument of the outer call, and both
        // run before super.onCreate.
        StatusBarFontHelper.setStatusBarMode(this, StatusBarFontHelper.setStatusBarMode(this, true), true)
        super.onCreate(savedInstanceState)
    }

    override fun addTitleView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.webview_title_layout, null, false)
        iv_back = view.findViewById(R.id.iv_back)
        iv_close = view.findViewById(R.id.iv_close)
        iv_refresh = view.findViewById(R.id.iv_refresh)
        tv_title = view.findViewById(R.id.tv_title)

        // Despite its id, this icon does not reload the page. It asks the page for share content
        // through h5shareMethod.
        iv_refresh.setOnClickListener {
            h5shareMethod()
        }

        return view
    }

    override fun initDatas() {
        url = RouteForward.getQueryParams(intent, URL) ?: ""
        share = RouteForward.getQueryParams(intent, SHARE) ?: "0"
        url = RouteForward.urlChange(url)

        if (url.contains("appshare=1")) {
            share = "1"
        }
        shareStyle()

        LogUtil.i("qwebviewUrl", url)

        mX5WebView?.loadWebUrl(url)
    }

    override fun initEvents() {

        mX5WebView?.let {
            it.initWebViewSettings(this)

            // This only applies above API 21, so devices on API 21 itself keep the default
            // mixed-content mode and scale.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                it.settings.setMixedContentMode(0) //加这句才显示图片
                it.setInitialScale(1)
            }

            //设置 缓存模式
            val settings = it.settings
            settings.cacheMode = WebSettings.LOAD_DEFAULT //内部会根据不同的网络状况 调整策略
            // JavaScript starts off here. onResume turns it on and onPause turns it off, so page
            // scripts and bridge calls only run while the activity is resumed.
            settings.javaScriptEnabled = false
            settings.builtInZoomControls = true //支持放大操作
            settings.allowFileAccess = true     //允许H5(file协议)访问文件

            //在UA后追加app标识
            settings.userAgentString = "${settings.userAgentString ?: ""};idai"

            //往webview里addJavascriptInterface一个对象，实现与js交互 参数1 对象,参数2 对象别名
            it.addJavascriptInterface(this, "app")
            it.addJavascriptInterface(ImageJSInterface(this), "image")
        }

        iv_back.setOnClickListener {
            // ClickUtil.canClick gates rapid repeated taps so backEnter is not run twice.
            if (ClickUtil.canClick()) {
                backEnter()
            }
        }

        iv_close.setOnClickListener {
            finish()
        }

        // Cookies for the page URL are synced here and again on every onResume.
        CookieUtils.syncCookie(url)

        //用户登录/登出
        LiveEventBus.get<Boolean>("login").observe(this) {
            mX5WebView?.reload()
        }
    }

    fun shareStyle() {
        // The update runs in lifecycleScope, which uses the main dispatcher, so bridge threads may
        // call shareStyle. The coroutine is cancelled if the activity is destroyed during the 1 s
        // delay.
        lifecycleScope.launch {
            delay(1000)
            iv_refresh.visibility = if (share == "1" || h5share == "1") View.VISIBLE else View.GONE
        }
    }

    override fun onPageFinished() {
        // The close button appears only once the WebView has history to go back to.
        iv_close.visibility = if (mX5WebView?.canGoBack() == true) View.VISIBLE else View.GONE

        // After each page load, the page is probed for share content to update h5share.
        h5shareShow()
    }

    override fun onSetWebTitle(title: String?) {
        tv_title.text = title
    }

    override fun progressChange(newProgress: Int) {

    }

    override fun onResume() {
        super.onResume()

        CookieUtils.syncCookie(url)

        mX5WebView?.settings?.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()

        mX5WebView?.settings?.javaScriptEnabled = false
    }

    override fun shouldOverride(view: WebView?, url: String?): Boolean {
        return if (url?.startsWith("http") == true) {
            // Only the opened page's host gets the "app" and "image" objects; other hosts open in the browser.
            if (Uri.parse(url).host == Uri.parse(this.url).host) {
                false
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
        } else {
            RouteForward.schemeForward(this, url)
        }
    }

    /**
     * 返回上个页面
     */
    @JavascriptInterface
    fun backLastPage() {
        backEnter()
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun finishPage() {
        finish()
    }

    /**
     *  获取用户id
     */
    @JavascriptInterface
    fun getUserId_2(): String? {
        return MMKVUtil.decodeString(MMKVConstant.userId)
    }

    /**
     *  app版本号
     */
    @JavascriptInterface
    fun getVersionCode(): Int {
        return DevicesUtil.getVersionCode()
    }

    /**
     *  app版本名
     */
    @JavascriptInterface
    fun getVersionName(): String {
        return DevicesUtil.getVersionName()
    }

    /**
     * 去登录
     */
    @JavascriptInterface
    fun openLogin() {
        // The page is not reloaded by this call. A reload happens only when the "login" event
        // fires.
        LoginActivity.forward(this, "webviewRefresh")
    }

    /**
     *  请求cookie
     */
    @JavascriptInterface
    fun getMobileCookie() {
        // The page pulls cookies here, and the answer is pushed back through the page's own
        // mobileSendCookie function.
        mobileSendCookie()
    }

    /**
     *  小程序入口，当前不做处理
     */
    @JavascriptInterface
    fun miniProgram(name: String?, path: String?) {
    }

    /**
     *   通知shareWebUrl 分享url
     */
    @JavascriptInterface
    fun shareWebUrl(title: String?, desc: String?, url: String?, icon: String?, type: String? = "0") {
        // Type "1" shares to a WeChat friend and "2" to Moments. Any other value, including null,
        // opens the ShareView panel. Null fields become "" for UShareUtil but are passed to
        // ShareView unchanged.
        if (type == "1") {  //微信好友分享
            UShareUtil.shareUrl(this, SharePlate.WEIXIN.plate, title ?: "", desc ?: "", icon ?: "", url ?: "")
        } else if (type == "2") { //微信朋友圈
            UShareUtil.shareUrl(this, SharePlate.WEIXINCIRCLE.plate, title ?: "", desc ?: "", icon ?: "", url ?: "")
        } else {
            ShareView(3, shareUrl = url, shareTitle = title, shareDesc = desc, shareIcon = icon).show(supportFragmentManager, "shareDf")
        }
    }

    /**
     *  shareImageUrl 分享图片
     */
    @JavascriptInterface
    fun shareImageUrl(url: String?, type: String? = "0") {
        // Addresses starting with "http" are shared as-is. Anything else is treated as base64
        // data, with only the exact "data:image/png;base64," prefix stripped before decoding.
        if (url != null && url.startsWith("http")){//分享网络路径图片
            if (type == "1") {
                UShareUtil.shareStringImage(this, SharePlate.WEIXIN.plate, url)
            } else if (type == "2") {
                UShareUtil.shareStringImage(this, SharePlate.WEIXINCIRCLE.plate, url)
            } else {
                ShareView(2, url = url).show(supportFragmentManager, "shareDf")
            }
        }else{
            val bytes = Base64.decode(url?.replace("data:image/png;base64,", ""), Base64.DEFAULT)
            if (type == "1") {
                UShareUtil.shareBase64Image(this, SharePlate.WEIXIN.plate, bytes)
            } else if (type == "2") {
                UShareUtil.shareBase64Image(this, SharePlate.WEIXINCIRCLE.plate, bytes)
            } else {
                ShareView(4, imageDate = bytes).show(supportFragmentManager, "shareDf")
            }

        }
    }

    /**
     *   跳转scheme协议
     */
    @JavascriptInterface
    fun schemeLink(scheme: String?) {
        RouteForward.schemeForward(this, scheme)
    }

    /**
     * H5跳转scheme协议
     */
    @JavascriptInterface
    fun webToScheme(scheme: String?) {
        RouteForward.schemeForward(this, scheme)
    }

    /**
     * 保存海报图片（base64或网络地址）
     */
    @JavascriptInterface
    fun appPosterShare(base64:String?) {
        LogUtil.i("qwebviewBridge", "appPosterShare $base64")

        if (base64 != null) {
            if (!base64.startsWith("http")) {
                // Non-http input is decoded to a bitmap and saved under the current millisecond
                // timestamp as its name. http input goes to the single-argument saveImage, and
                // null input is ignored.
                val btm = BitmapUtil.base64ToBitmap(base64.replace("data:image/png;base64,", ""))
                DownLoadPresent.saveImage(System.currentTimeMillis().toString(), btm)
            } else {
                DownLoadPresent.saveImage(base64)
            }
        }
    }

    //全局分享
    @JavascriptInterface
    fun appShareSwitch(h5shareStr:String = "0") {

        // Any non-empty string is stored unchanged. Because shareStyle compares with "1", a value
        // such as "true" still hides the button.
        if (!TextUtils.isEmpty(h5shareStr)) {
            h5share = try {
                h5shareStr
            } catch (e: Exception) {
                "0"
            }
        } else {
            h5share = "0"
        }

        shareStyle()
    }

    fun h5shareMethod() {
        // The script result comes back JSON-encoded, so backslashes and the quotes around the
        // object are stripped. For example, "{\"title\":\"T\"}" becomes {"title":"T"}. A page
        // without appShareFun returns "null", which is skipped, and parse errors are swallowed.
        mX5WebView?.evaluateJavascript("javascript:appShareFun()", ValueCallback<String> { value ->
            var valueStr = value
            valueStr = valueStr.replace("\\","").replace("\"{","{").replace("}\"","}")
            LogUtil.i("fasffasdfa", "h5shareMethod $valueStr")
            if (!TextUtils.isEmpty(valueStr) && valueStr != "null") {
                try {
                    val shareUrlBean = GsonUtil.gson.fromJson(valueStr, ShareUrlBean::class.java)
                    // The type argument is left at its default of "0", so this path always opens
                    // the ShareView panel.
                    shareWebUrl(shareUrlBean?.title ?: null, shareUrlBean?.desc ?: null, shareUrlBean?.url ?: null, shareUrlBean?.icon ?: null)
                } catch (e: Exception) {
                }
            }
        })
    }

    fun h5shareShow() {
        mX5WebView?.evaluateJavascript("javascript:appShareFun()", ValueCallback<String> { value ->
            var valueStr = value
            valueStr = valueStr.replace("\\","").replace("\"{","{").replace("}\"","}")
            if (!TextUtils.isEmpty(valueStr) && valueStr != "null") {
                // The result is not parsed here. Any non-empty, non-"null" reply counts as share
                // content and sets h5share to "1".
                h5share = try {
                    "1"
                } catch (e: Exception) {
                    "0"
                }
            } else {
                h5share = "0"
            }
            shareStyle()
        })
    }

    /**
     * The page's reply to mobileSendCookie is ignored.
     */
    private val mobileSendCookieCallback = ValueCallback<String> { value ->

    }

    /**
     *  发送cookie给h5
     */
    fun mobileSendCookie() {
        // This is reached from the getMobileCookie bridge call, so evaluateJavascript is posted to
        // the UI thread.
        runOnUiThread {
            val cookieMap = CookieUtils.cookieMap
            val cookieJson = GsonUtil.gson.toJson(cookieMap, object : TypeToken<Map<String, String>>() {}.type)
            // The JSON sits inside single quotes. For example, the map {token=x} becomes
            // javascript:mobileSendCookie('{"token":"x"}').
            val jsStr = "javascript:mobileSendCookie('$cookieJson')"
            mX5WebView?.evaluateJavascript(jsStr, mobileSendCookieCallback)
        }
    }

    @JavascriptInterface
    fun openImage(idx: Int, imageArr: Array<String>) {
        Log.d("test-----yyyyy", "openImage:$imageArr")
        // Each address serves as both the thumbnail and the original, and idx selects the image
        // shown first.
        val imageInfoList: MutableList<ImageInfo> = ArrayList()
        imageArr.forEach {
            val imageInfo = ImageInfo()
            imageInfo.originUrl = it
            imageInfo.thumbnailUrl = it
            imageInfoList.add(imageInfo)
        }

        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(idx)
                .setImageInfoList(imageInfoList)
                .start()
    }

    companion object {
        /**
         * 需传入field：url和share
         */
        const val URL = "url"
        /**
         * These are the intent query keys. "appshare" matches the flag that initDatas also looks
         * for inside the URL.
         */
        const val SHARE = "appshare"
    }

    ///////////////////////////////////////////////////////////////////////////
    // pay
    ///////////////////////////////////////////////////////////////////////////
    val buyModel: PayVM by lazy {
        // The ViewModel is created on first access through the default factory.
        defaultViewModelProviderFactory.create(PayVM::class.java)
    }

    /**
    下单成功返回的数据
     */
    var payInfo = OrderPay()

    /**
     * 支付，参数为订单json
     */
    @JavascriptInterface
    fun orderPay(order: String) {
        // The order JSON receives the same unescaping as the share probe before fastjson maps it
        // onto OrderPay.
        var str = order.replace("\\","").replace("\"{","{").replace("}\"","}")

        if (!TextUtils.isEmpty(str)) {
            try {
                payInfo = JSONObject.parseObject(str,OrderPay::class.java)
                // For WeChat orders, the "package" field is read separately into packageX. If it
                // is missing or not a string, the cast throws and the catch shows pay_error.
                if(payInfo.payType =="3"){
                    var wxStrpay = JSONObject.parseObject(str)["package"]
                    payInfo.packageX  = wxStrpay as String
                }
                // Only "2" and "3" start a payment. Any other payType does nothing.
                when (payInfo.payType) {
                    "2" -> {    //支付宝
                        if (mPayUtils == null) {
                            mPayUtils = ZfbPayUtils()
                            mPayUtils?.setActivity(this, object : ZfbPayUtils.ALipayCallback {
                                override fun success() {
                                    paySuccess()
                                }

                                override fun error() {
                                    payError()
                                }
                            })
                        }

                        mPayUtils?.pay(payInfo.aliPay)
                    }
                    "3" -> {    //微信
                        // The response listener is registered before the payment is launched so
                        // the result reaches this activity. payInfo is round-tripped through Gson
                        // into WxPayResponseData by matching field names.
                        wechatPaySdkCallback()
                        Wechatpay.wechatPay(this, GsonUtil.gson.fromJson(GsonUtil.gson.toJson(payInfo), WxPayResponseData::class.java))
                    }
                }
            } catch (e: Exception) {
                // Any failure in parsing or starting a payment shows pay_error. An empty order
                // string is skipped with no message.
                ToastUtils.showToast(R.string.pay_error)
            }
        }
    }


    /**
     * 微信
     */
    private fun wechatPaySdkCallback() {
        WeChatUtil.setOnRespListener(object : WXPayClickListener {
            override fun onResp(baseResp: BaseResp) {
                // Unlisted error codes fall through to the generic pay_error toast.
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> paySuccess()
                    BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_SENT_FAILED -> payError()
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> payError()
                    BaseResp.ErrCode.ERR_USER_CANCEL -> payCancel()
                    else -> ToastUtils.showToast(R.string.pay_error)
                }
            }
        })
    }

    // 支付失败
    fun payError() {
        ToastUtils.showToast(R.string.pay_failed)
    }

    // 支付取消
    fun payCancel() {
        ToastUtils.showToast(R.string.pay_cancel)
    }

    // 通知h5支付成功
    fun paySuccess() {
        // Only success is reported to the page. Failure and cancel just show a toast.
        mX5WebView?.evaluateJavascript("javascript:apppayCallBack()", paySuccessCallback)
    }

    private val paySuccessCallback = ValueCallback<String> { value ->
    }
}

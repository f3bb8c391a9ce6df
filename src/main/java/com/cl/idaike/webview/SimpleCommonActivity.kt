/*
 * Abstract base activity that hosts an X5WebView under a title view that a subclass supplies, and
 * sends results from other activities back into the web page. onCreate sets the layout and finds
 * both containers, then calls initViews, which creates the web view and title, and only after that
 * calls the subclass hooks initEvents and initDatas. The back key steps through the web view's
 * history before it closes the activity. onActivityResult delivers each picked or captured file to
 * whichever upload callback the chrome client holds, or, if neither is held, pushes the resolved
 * path into the page through setInputText.
 */
package com.cl.idaike.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.evnelin.tbswrap.utils.GetPathFromUri4kitkat
import com.evnelin.tbswrap.x5webview.X5WebView
import com.evnelin.tbswrap.x5webview.X5WebViewJSInterface
import com.cl.idaike.R
import com.cl.idaike.webview.utils.PreloadWebview
import com.cl.library.utils.LogUtil
import org.json.JSONObject
import java.io.File

/**
 * 简单示例Activity
 */
abstract class SimpleCommonActivity : AppCompatActivity(), X5WebView.X5WebviewCallback {
    /**
     * Both containers are assigned in onCreate before any init step runs, so subclass hooks can
     * add to them safely.
     */
    lateinit var fl_title_view: FrameLayout
    lateinit var center_layout: FrameLayout
    /**
     * Assigned only in initViews; the result handlers dereference it with !!, so they assume
     * onCreate has already run.
     */
    var mX5WebView: X5WebView? = null

    companion object {
        val TAG: String = SimpleCommonActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_x5web)
        fl_title_view = findViewById(R.id.fl_title_view)
        center_layout = findViewById(R.id.center_layout)
        // This order matters, because initEvents and initDatas may use mX5WebView and the title
        // view, which exist only once initViews returns.
        initViews()
        initEvents()
        initDatas()
    }


    private fun initViews() {
        mX5WebView = X5WebView(this)
        LogUtil.i("webviewsss 222", mX5WebView.toString())
        mX5WebView?.initWebViewSettings(this)
        mX5WebView!!.setCanBackPreviousPage(true, this)
        // The title takes its own height, and the web view fills the whole centre container.
        fl_title_view.addView(addTitleView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        center_layout.addView(mX5WebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * The back key is always consumed here, so the system default never finishes the activity
     * directly; backEnter makes that choice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEnter()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun backEnter() {
        if (null != mX5WebView && mX5WebView!!.canGoBack()) {
            mX5WebView?.goBack()
        } else {
            finish()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) { //RESULT_OK = -1
            if (requestCode == 2222) { //图库选择，图库图片为通过getData回调的Data里面获得（点选文件管理器）
                val result = data?.data
                Log.w(TAG, "{onActivityResult}文件路径地址：" + result!!.toString())
                // Chooses one of three paths: with no upload callback pending, the file path is
                // resolved and written into the page; with the array callback pending, the result
                // goes to onActivityResultAboveL; otherwise the single-Uri callback gets the
                // result and is then cleared.
                if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadMessage() == null && mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL() == null) {
                    Log.w(TAG, "{onActivityResult}文件路径地址(js)：$result")
                    // If the Uri cannot be resolved to a path, the method returns early and the
                    // page is not updated.
                    val urlPath = GetPathFromUri4kitkat.getPath(this, Uri.parse(result.toString())) ?: return
                    setUrlPathInput(mX5WebView, "打开本地相册：$urlPath")
                } else if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL() != null) {
                    onActivityResultAboveL(requestCode, data)
                } else if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadMessage() != null) {
                    mX5WebView!!.getX5WebChromeClient()!!.getmUploadMessage()!!.onReceiveValue(result)
                    mX5WebView!!.getX5WebChromeClient()!!.setmUploadMessage(null)
                }
            }
            // The photo is read from the static path in X5WebViewJSInterface, not from data; the
            // scan broadcast registers the new file with the media scanner before its path is
            // shown in the page.
            if (requestCode == 1111) { //拍照，相机图片通过保存的URL固定路径读取
                if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL() != null) {
                    onActivityResultAboveL(requestCode, data)
                    return
                }
                val file: File = File(X5WebViewJSInterface.mCurrentPhotoPath)
                val contentUri: Uri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
                setUrlPathInput(mX5WebView, "打开相机：" + X5WebViewJSInterface.mCurrentPhotoPath)
            }
            // This branch has no upload-callback path; it only writes the resolved path into the
            // page.
            if (requestCode == 3333) { //录音，录音文件通过getData回调的Data里面获得
                val uri: Uri? = data?.data
                val urlPath = GetPathFromUri4kitkat.getPath(this, Uri.parse("" + uri)) ?: return
                Log.w(TAG, "录音文件路径地址：$urlPath")
                setUrlPathInput(mX5WebView, "打开录音：$urlPath")
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadMessage() != null) {
                mX5WebView!!.getX5WebChromeClient()!!.getmUploadMessage()!!.onReceiveValue(null)
                mX5WebView!!.getX5WebChromeClient()!!.setmUploadMessage(null)
            }
            if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL() != null) {
                mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL()!!.onReceiveValue(null)
                mX5WebView!!.getX5WebChromeClient()!!.setmUploadCallbackAboveL(null)
            }
        }
    }

    /**
     * 5.0以上回调返回结果
     * @param requestCode onActivityResult请求Code
     * @param data onActivityResult返回Intent
     */
    private fun onActivityResultAboveL(requestCode: Int, data: Intent?) {
        // With no array callback pending there is nothing to deliver; for a request code other
        // than 2222 or 1111, results stays null.
        if (mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL() == null) return
        var results: Uri? = null
        if (requestCode == 2222) { //图库选择
            results = data!!.data
        } else if (requestCode == 1111) { //相机
            val file: File = File(X5WebViewJSInterface.mCurrentPhotoPath)
            val contentUri: Uri = Uri.fromFile(file)
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = contentUri
            sendBroadcast(mediaScanIntent)
            results = Uri.fromFile(file)
        }
        Log.w(TAG, "{onActivityResultAboveL}文件路径地址：" + results!!.toString())
        // This callback takes an array, so the single Uri is wrapped as one element, and the
        // callback is cleared after delivery.
        mX5WebView!!.getX5WebChromeClient()!!.getmUploadCallbackAboveL()!!.onReceiveValue(arrayOf(results))
        mX5WebView!!.getX5WebChromeClient()!!.setmUploadCallbackAboveL(null)
    }


    /**
     * 设置文本
     * @param webView X5WebView
     * @param msg String
     */
    private fun setUrlPathInput(webView: X5WebView?, msg: String) {
        // evaluateJavascript needs API 19 (KITKAT); on older versions only a toast is shown and
        // the page is not changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 以JS字符串字面量传入，避免路径中的引号破坏脚本
            webView!!.evaluateJavascript("setInputText(" + JSONObject.quote(msg) + ")") { s -> Log.i(TAG, "onReceiveValue value=$s") }
        } else {
            Toast.makeText(this, "当前版本号小于19，无法支持evaluateJavascript，需要使用第三方库JSBridge", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 返回添加的头布局View
     *
     * @return view
     */
    abstract fun addTitleView(): View?

    /**
     * 添加监听事件
     */
    abstract fun initEvents()

    /**
     * 加载数据
     */
    abstract fun initDatas()
    /**
     * The web view is handed to PreloadWebview before super.onDestroy, while the activity it was
     * created with is still passed along.
     */
    override fun onDestroy() {
        PreloadWebview.getInstance().removeWebView(mX5WebView, this)
        super.onDestroy()
    }



}

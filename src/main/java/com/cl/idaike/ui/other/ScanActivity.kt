/*
 * Lets the user pick an image with ACTION_GET_CONTENT, decodes it at reduced size and reads a QR
 * code from it with QRCodeUtil. The text goes to RouteForward.schemeForward, and the activity
 * finishes if routing succeeds. Otherwise the text, or a no-code message, is shown as a toast.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.cj.util.ToastUtils
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityScanBinding
import com.cl.library.base.BaseCompatActivity
import com.cl.library.libs.QRCodeUtil.QRCodeUtil

/**
 * 扫一扫 bluewhale://setting/scan
 * 从相册选图识别二维码，识别结果按scheme跳转
 */
class ScanActivity : BaseCompatActivity<ActivityScanBinding>() {

    override fun setBinding(): ActivityScanBinding = ActivityScanBinding.inflate(layoutInflater)

    override fun initToolbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.picBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_PICTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled picks are ignored, and a result without a URI is dropped
        // silently.
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        val bitmap = decodeBitmap(uri)
        // An image that fails to decode is treated the same as one with no QR code.
        val text = if (bitmap != null) QRCodeUtil.decodeQrCode(bitmap) else null
        if (text.isNullOrEmpty()) {
            ToastUtils.showToast("未识别到二维码")
            return
        }
        // 不能跳转的内容(如纯文本)直接提示出来
        if (RouteForward.schemeForward(this, text)) finish() else ToastUtils.showToast(text)
    }

    /**
     * 大图按2的倍数缩小到最长边不超过MAX_SIZE再识别
     */
    private fun decodeBitmap(uri: Uri): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            // The first pass reads only the size: decodeStream returns no bitmap but fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            var sampleSize = 1
            // Doubles the sample size until the longer side fits. For a 4000×3000 image the longer
            // side gives 4000, then 2000, then 1000, which is at most 1600, so inSampleSize
            // becomes 4.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            // The second pass opens a fresh stream because use closed the first one; any
            // exception, or a null stream, yields null.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val REQUEST_PICTURE = 1
        const val MAX_SIZE = 1600
    }
}

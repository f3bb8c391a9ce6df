/*
 * Asks the media scanner to index a newly saved image. showSaveSuccess stores the path and
 * connects, the connected callback scans it, and the completion callback disconnects. All calls
 * share one lazily created connection and filePath.
 */
package com.cl.library.utils

import android.media.MediaScannerConnection
import android.net.Uri

object DownLoadImageUtilsCopy : MediaScannerConnection.MediaScannerConnectionClient {
    var filePath: String = ""
    val sMediaScannerConnection: MediaScannerConnection by lazy {
        MediaScannerConnection(AppUtils.getContext(), this)
    }

    /**
     * Runs after connect() succeeds and scans whatever path was stored last.
     */
    override fun onMediaScannerConnected() {
        //扫描刚刚保存的文件
        sMediaScannerConnection.scanFile(filePath, "image/*")
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        //断开连接
        sMediaScannerConnection.disconnect()
    }

    @Synchronized
    fun showSaveSuccess(path: String) {
        //显示保存成功之后，顺便刷本地相册
        filePath = path
        insertImage()
    }

    fun insertImage() = sMediaScannerConnection.connect()
}

/*
 * Shows an update dialog from VersionInfo that the user cannot cancel, and starts the upgrade when
 * the update button is tapped. When downtype is 0, the url opens in an external viewer through
 * ACTION_VIEW. Otherwise DownloadManager fetches the APK, and its configured listener moves the
 * progress bar. An update value of 2 hides the close button and keeps the dialog open after the
 * download finishes.
 */
package com.cl.idaike.common

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.databinding.DfAppUpdateBinding
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.network.api.VersionInfo
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import java.io.File

class AppUpdateDF(val info: VersionInfo) : BaseDialogFragment<DfAppUpdateBinding>() {
    var progressBar: ProgressBar? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfAppUpdateBinding {
        return DfAppUpdateBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // Back presses and outside taps are both disabled, so only the close button or a finished
        // non-forced download dismisses the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.container.layoutParams = binding.container.layoutParams.apply {
            width = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(100F).toInt()
        }
        binding.pbar.max = 100
        binding.tvTitle.text = info.title
        // Double commas in the description become line breaks.
        binding.tvDesc.text = info.desc.replace(",,","\n")
        // The bar is looked up by id into a nullable field that the download listener reads.
        progressBar = view?.findViewById(R.id.pbar)
        progressBar?.max = 100
        val configuration = UpdateConfiguration()
            //设置是否提示后台下载toast
            .setShowBgdToast(false)
            //设置下载过程的监听
            .setOnDownloadListener(object : OnDownloadListener {
                override fun start() {
                    LogUtil.i("fafasfasdfadsf", "start")
                }

                override fun downloading(max: Int, progress: Int) {
                    // Scales to the bar's max of 100. For example, progress 512 of max 2048 gives
                    // 25. A max of 0 gives NaN, which toInt turns into 0.
                    val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                    progressBar?.progress = curr
                }

                override fun done(apk: File) {
                    if (info.update != 2) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun cancel() {
                    ToastUtils.showToast("下载取消...")
                }

                override fun error(e: Exception) {
                    ToastUtils.showToast("下载出错啦...")
                }
            })
        binding.tvUpdate.setOnClickListener {
            if (info.downtype == 0) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = info.url
                intent.data = Uri.parse(content_url)
                requireActivity().startActivity(intent)
            } else {
                // The APK name includes versionName, so each version downloads to its own file.
                // The progress bar becomes visible only on this path.
                DownloadManager.getInstance(requireContext())
                    .setApkName("idaiapp" + info.versionName + ".apk")
                    .setApkUrl(info.url)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setConfiguration(configuration)
                    .download()
                progressBar?.visibility = View.VISIBLE
            }
        }

        if (info.update != 2) {
            binding.ivClose.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

}

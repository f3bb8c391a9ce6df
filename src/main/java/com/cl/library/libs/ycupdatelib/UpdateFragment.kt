/*
 * Dialog that downloads an app update and shows its progress. showFragment packs the arguments
 * into a Bundle, and initLoad reads them back to set force mode and the text. Tapping OK starts
 * the download, with a listener that moves the progress bar. In force mode the dialog cannot be
 * cancelled, has no cancel button and stays open after the download finishes.
 */
package com.cl.library.libs.ycupdatelib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.cj.util.ToastUtils
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.databinding.FragmentUpdateAppBinding

import java.io.File

/**
 * 版本更新弹窗，下载安装包并显示进度。强制更新（forceAble 为 1）时没有"以后再说"，弹窗也不能关闭。
 */
class UpdateFragment : BaseDialogFragment<FragmentUpdateAppBinding>() {

    companion object {
        private const val FORCE = "force"
        private const val APK_URL = "apkUrl"
        private const val VERSION = "version"
        private const val DESC = "desc"
        private const val PACKAGE_NAME = "packageName"

        fun showFragment(activity: FragmentActivity, forceAble: Int, apkUrl: String?, version: String?,
                         desc: String?, packageName: String) {
            val fragment = UpdateFragment()
            fragment.arguments = Bundle().apply {
                // Only forceAble == 1 means forced; 0, 2 or any other value makes the dialog
                // optional.
                putBoolean(FORCE, forceAble == 1)
                putString(APK_URL, apkUrl)
                putString(VERSION, version)
                putString(DESC, desc)
                putString(PACKAGE_NAME, packageName)
            }
            fragment.show(activity.supportFragmentManager, "UpdateFragment")
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUpdateAppBinding {
        return FragmentUpdateAppBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        val args = requireArguments()
        val force = args.getBoolean(FORCE)
        // When forced, back presses and taps outside do not close the dialog.
        isCancelable = !force
        binding.tvDesc.text = args.getString(DESC)
        binding.tvCancel.visibility = if (force) View.GONE else View.VISIBLE
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.setOnClickListener {
            val progressBar = binding.progress
            progressBar.visibility = View.VISIBLE
            val configuration = UpdateConfiguration()
                .setShowBgdToast(false)
                .setOnDownloadListener(object : OnDownloadListener {
                    override fun start() {}

                    override fun downloading(max: Int, progress: Int) {
                        // Percent computed through Long so progress * 100 cannot overflow Int on
                        // large files, e.g. 25,000,000 of 50,000,000 gives 50; a max of 0 is
                        // skipped to avoid dividing by zero.
                        if (max > 0) progressBar.progress = (progress * 100L / max).toInt()
                    }

                    override fun done(apk: File) {
                        // A forced dialog stays open once the download is done.
                        if (!force) dismissAllowingStateLoss()
                    }

                    override fun cancel() {}

                    override fun error(e: Exception) {
                        // OK keeps its listener, so another tap starts the download again.
                        ToastUtils.showToast("下载出错啦...")
                    }
                })
            // The file name is the package name followed by the version, e.g. a null version gives
            // the package name plus ".apk".
            DownloadManager.getInstance(requireContext())
                .setApkName(args.getString(PACKAGE_NAME) + (args.getString(VERSION) ?: "") + ".apk")
                .setApkUrl(args.getString(APK_URL))
                .setSmallIcon(requireContext().applicationInfo.icon)
                .setConfiguration(configuration)
                .download()
        }
    }
}

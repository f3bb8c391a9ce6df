/*
 * A bottom sheet dialog that offers camera capture, album pick or cancel. The camera and album
 * buttons both go through requestPermisson, which asks for the storage group and the camera
 * together. Only when all of them are granted does it launch either the capture intent with
 * request code 2 or a single-item Matisse picker with request code 1, and then it dismisses
 * itself. The sheet does no result handling of its own; the two codes let whoever receives the
 * activity result tell the actions apart.
 */
package com.cl.library.view

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cj.util.ToastUtils
import com.cl.library.R
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.databinding.PictureSelectViewBinding
import com.cl.library.utils.MatisseImageLoader
import com.example.library.permission.PermissionSetting
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.utils.MediaStoreCompat

/**
 * The caller supplies mediaStoreCompat, and it is used to launch the camera capture. A sheet that
 * the system re-creates after the activity is re-created has none, and its camera does nothing.
 */
class PictureSelectView(var mediaStoreCompat: MediaStoreCompat? = null) :
    BaseBottomDialogFragment<PictureSelectViewBinding>() {
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PictureSelectViewBinding {
        return PictureSelectViewBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // Camera passes true so the granted callback takes the capture branch, while album keeps
        // the default false.
        binding.tvCamera.setOnClickListener {
            requestPermisson(requireActivity(),true)
        }
        binding.tvAlbum.setOnClickListener {
            requestPermisson(requireActivity())
        }
        binding.tvCancel.setOnClickListener {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * 动态申请读写权限
     */
    fun requestPermisson(ctx: Activity, camera: Boolean = false) {
        // Both permissions are requested for either action, so the album path also needs camera
        // permission.
        XXPermissions.with(ctx)
            .permission(Permission.Group.STORAGE)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant launches nothing and leaves the sheet open.
                    if (all) {
                        if (camera) {
                            // With no mediaStoreCompat this call is skipped, yet the sheet is
                            // still dismissed below.
                            mediaStoreCompat?.dispatchCaptureIntent(
                                requireActivity(),
                                2
                            )
                        } else {
                            // maxSelectable(1) limits the pick to one item across all MIME types.
                            Matisse.from(ctx)
                                .choose(MimeTypeManager.ofAll()) // 选择 mime 的类型
                                .countable(true) // true:选中后显示数字;false:选中后显示对号
                                .maxSelectable(1) // 可选的最大数
                                .spanCount(3)
                                .gridExpectedSize(
                                    ctx.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                                ) // 图片显示表格的大小
                                .restrictOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 图像选择和预览活动所需的方向
                                .thumbnailScale(0.85f) // 缩放比例
                                .imageEngine(MatisseImageLoader()) // 使用的图片加载引擎
                                .forResult(1) // 设置作为标记的请求代码
                        }
                        // Dismisses right after launching, so the sheet is already gone when the
                        // picker or camera returns.
                        dismissAllowingStateLoss()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // After a permanent denial a repeat request cannot prompt again, which is why
                    // this branch does not re-ask.
                    if (never) {
                        ToastUtils.showToast("被永久拒绝授权，请手动授予拍照,SD卡权限")
                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                        PermissionSetting.execute(ctx)
                    } else {
                        // Every non-permanent denial asks again, keeping the camera flag.
                        requestPermisson(ctx, camera)
                    }
                }
            })
    }
}

/*
 * Picks an image and crops it. selectPhoto requests storage and camera permissions, then opens a
 * one-image picker that can also take a photo. Either cropPhoto sends a path or URI to a square
 * crop of at most 300 by 300 pixels. Both steps report back through the activity's
 * onActivityResult, so the caller chains them there. str1 and str2 are the toast texts for partial
 * and outright denial.
 */
package com.cl.idaike.mine.present

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.library.utils.MatisseImageLoader
import com.example.library.permission.PermissionSetting
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.entity.CaptureStrategy
import com.yalantis.ucrop.UCrop

import java.io.File

class SettingPresent(val str1: String, val str2: String) {

    /**
     * 申请相机、存储权限后打开相册（可拍照，选一张），路径在 activity 的 onActivityResult 中以请求码 1 返回
     */
    fun selectPhoto(activity: Activity) {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).permission(Permission.CAMERA).request(object : OnPermission {
            override fun hasPermission(granted: MutableList<String>?, isAll: Boolean) {
                // isAll is false when only some permissions were granted; the picker opens only
                // with all of them, otherwise str1 is shown.
                if (isAll) {
                    Matisse.from(activity)
                            .choose(MimeTypeManager.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "com.cl.idaike.fileprovider"))
                            .maxSelectable(1)
                            .spanCount(3)
                            .gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(MatisseImageLoader())
                            .forResult(1)
                } else {
                    ToastUtils.showToast(str1)
                }
            }

            // Runs whenever any requested permission is refused, and str2 is shown each time.
            override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                ToastUtils.showToast(str2)
                //被永久拒绝，跳转设置权限页面
                if (quick) {
                    PermissionSetting.execute(activity)
                }
            }
        })
    }

    /**
     * Converts a local file path into a URI that the crop screen can read.
     */
    @Throws(Exception::class)
    fun cropPhoto(activity: Activity, str: String) {
        val uriCorpped: Uri?
        val file = File(str)
        val uriAvatar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(
                activity,
                "com.cl.idaike.fileprovider",
                file
            ) else Uri.fromFile(file)
        // A timestamped name in cacheDir gives every crop its own output file.
        val destinationFile = File(activity.cacheDir, "${System.currentTimeMillis()}cropped.png")

        uriCorpped = Uri.fromFile(destinationFile)
        // The 9:9 ratio locks the crop to a square. The result returns to the activity's
        // onActivityResult under UCrop's request code.
        UCrop.of(uriAvatar, uriCorpped)
            .withAspectRatio(9f, 9f)
            .withMaxResultSize(300, 300)
            .start(activity)

    }

    /**
     * 相册或拍照返回的uri直接裁剪
     */
    @Throws(Exception::class)
    fun cropPhoto(activity: Activity, uri: Uri) {
        // The URI from the picker is passed straight through, with no FileProvider conversion.
        val destinationFile = File(activity.cacheDir, "${System.currentTimeMillis()}cropped.png")
        UCrop.of(uri, Uri.fromFile(destinationFile))
            .withAspectRatio(9f, 9f)
            .withMaxResultSize(300, 300)
            .start(activity)
    }

}

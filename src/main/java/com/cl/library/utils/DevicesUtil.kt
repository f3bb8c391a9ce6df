package com.cl.library.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cj.util.screenWidthF
import com.cj.util.verCodeF
import com.cl.library.extentions.getVersionName

object DevicesUtil {

    /** dp to pixels with the display density, e.g. 10 dp is 30 px at density 3. */
    @JvmStatic
    fun dpToPx(dp: Number): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppUtils.getContext().resources.displayMetrics
    )

    /** sp to pixels, following the user's font scale. */
    fun sp2px(sp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, AppUtils.getContext().resources.displayMetrics
    )

    @JvmStatic
    fun getScreenWidth(): Int = screenWidthF().toInt()

    /** Screen height in px. */
    fun getScreenHeight(): Int = AppUtils.getContext().resources.displayMetrics.heightPixels

    /** Status bar height in px, read from the system dimen (0 when it has none). */
    fun getMiuiStatusHeight(): Int = getStatusBarHeightCompat(AppUtils.getContext())

    /** Screen width over a 375 dp design width, e.g. 1.0 on a 375 dp wide screen, 0.96 at 360 dp. */
    @JvmStatic
    fun getRelativeScreenWidth(): Float {
        val metrics = AppUtils.getContext().resources.displayMetrics
        return metrics.widthPixels / metrics.density / 375f
    }

    /** The system's status_bar_height, or 0 where the platform has none. */
    fun getStatusBarHeightCompat(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getVersionName(): String = AppUtils.getContext().getVersionName()

    fun getVersionCode(): Int = verCodeF()

    /** The device's ANDROID_ID ("" where there is none). */
    fun getDeviceId(): String =
        Settings.Secure.getString(AppUtils.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The manifest <meta-data> value under key as text (e.g. the channel), or "" if absent. */
    fun getAppMetaData(key: String): String {
        val context = AppUtils.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /** Opens WeChat's main screen; nothing happens when WeChat is not installed. */
    fun openWechat(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the InputMethodManager fields that still point at views of the finishing activity, so
     * the activity can be collected.
     */
    fun fixInputMethodManagerLeak(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: continue
                if (view.context === activity) field.set(imm, null)
            } catch (e: Exception) {
            }
        }
    }
}

package com.cl.idaike

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import com.cl.idaike.ui.other.SettingActivity
import com.cl.idaike.ui.other.SplashActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs that rest on the stand-ins of stubs/: XXPermissions' request through the activity, MMKV's file. */
class StandInTest : AppTest() {
    private val camera = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    @Before
    fun loggedIn() {
        RuntimeEnvironment.getApplication()
        putMMKV("seed-token-10001", MMKVConstant.token)
        putMMKV("10001", MMKVConstant.userId)
        putMMKV(true, MMKVConstant.login)
        // FileProvider keeps the folders of the first test that used it (static); this test's are new.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun loggedOut() = MMKVConstant.loginOut()

    @Test
    fun cameraPermissionGrantReachesPictureSelect() {
        val setting = start(SettingActivity::class.java).get()
        val request = askCamera(setting)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        answer(setting, request, PackageManager.PERMISSION_GRANTED)
        val capture = shadowOf(setting).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertEquals(2, capture.requestCode)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(setting.supportFragmentManager.findFragmentByTag("pictureDf"))
    }

    @Test
    fun cameraPermissionDenialReachesPictureSelect() {
        val setting = start(SettingActivity::class.java).get()
        camera.forEach { shadowOf(setting.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        answer(setting, askCamera(setting), PackageManager.PERMISSION_DENIED)
        // a plain denial asks again
        val again = nextPermissionRequest(setting)
        camera.forEach { shadowOf(setting.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        answer(setting, again, PackageManager.PERMISSION_DENIED)
        // "don't ask again": a toast and the app's settings page
        assertTrue(ShadowToast.showedToast("被永久拒绝授权，请手动授予拍照,SD卡权限"))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(setting).nextStartedActivity.action)
    }

    @Test
    fun mmkvValueSurvivesRestart() {
        putMMKV(false, MMKVConstant.protocal)
        val first = start(SplashActivity::class.java)
        waitUntil { dialogView(first.get(), "protocalDF") != null }
        dialogView(first.get(), "protocalDF")!!.findViewById<View>(R.id.tv_agree).performClick()
        // what a new process would read from the file
        val file = MMKV::class.java.getDeclaredField("file").apply { isAccessible = true }.get(MMKVUtil.mmkv) as File
        val reread = MMKV::class.java.getDeclaredConstructor(File::class.java).apply { isAccessible = true }.newInstance(file)
        assertTrue(reread.decodeBool(MMKVConstant.protocal, false))
        assertEquals(1, reread.decodeInt(MMKVConstant.check, -1))
        // a restarted splash no longer asks
        val second = start(SplashActivity::class.java).get()
        waitUntil { second.findViewById<android.widget.TextView>(R.id.tv_countdown).text.toString() == "4 S" }
        assertNull(second.supportFragmentManager.findFragmentByTag("protocalDF"))
    }

    /** Taps the avatar row and the sheet's camera item; returns the permission request the app made. */
    private fun askCamera(setting: SettingActivity): Intent {
        setting.binding.llLogo.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialogView(setting, "pictureDf")!!.findViewById<View>(R.id.tv_camera).performClick()
        return nextPermissionRequest(setting)
    }

    private fun nextPermissionRequest(a: Activity): Intent {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, intent?.action)
        return intent
    }

    /** The answer of the system's permission dialog, back through the activity. */
    private fun answer(a: Activity, request: Intent, result: Int) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result })
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

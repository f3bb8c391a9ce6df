/*
 * Covers entry points outside the settings and start flows: the version-update dialog, both
 * optional and forced, the mini-program code screen, a push notification click and the mini-app
 * scheme. setUp marks the main screen as never shown, logs in and clears recorded starts, so each
 * test reads only the activities its own actions start. routed() sends a scheme through
 * RouteForward, checks which activity the recorded intent resolves to and builds that activity.
 * Server-side version overrides decide which kind of update dialog appears.
 */
package com.cl.idaike

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.cl.idaike.common.RouteForward
import com.cl.idaike.common.push.MipushTestActivity
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.other.MiniCodeActivity
import com.cl.idaike.ui.other.SettingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The update dialog, the mini-program code screen, a push click and the mini-program link. */
class WebEntryTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The application is created before App's static state is changed.
        app
        // Reset because the push test expects the first push to open the main screen before the
        // scheme.
        App.hadMainActivity = false
        logIn()
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun updateDialogOpensTheDownloadUrlOutside() {
        // Override 1 with downtype 0 gives an optional update, with a visible close button, that
        // opens the download link outside the app.
        server.state().versionUpdateOverride = 1
        server.state().version.addProperty("downtype", 0)
        val main = start(MainActivity::class.java).get()
        waitUntil { dialogView(main, "updateDF") != null }
        val dialog = dialogView(main, "updateDF")!!
        assertTrue(texts(dialog).contains("发现新版本"))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_close).visibility)
        // Drops starts made while the main screen loaded, so the next one comes from the update
        // click.
        shadowOf(app).clearNextStartedActivities()
        dialog.findViewById<View>(R.id.tv_update).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(server.baseUrl() + "download/app-6.1.0.apk", intent.dataString)
    }

    @Test
    fun forcedUpdateDownloadsInAppWithProgressAndCannotBeLeft() {
        // Override 2 gives a forced update: no close button and a dialog that cannot be cancelled.
        server.state().versionUpdateOverride = 2
        val main = start(MainActivity::class.java).get()
        waitUntil { dialogView(main, "updateDF") != null }
        val dialog = dialogView(main, "updateDF")!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_close).visibility)
        assertFalse(shadowOf((main.supportFragmentManager.findFragmentByTag("updateDF") as DialogFragment).dialog).isCancelable)
        shadowOf(app).clearNextStartedActivities()
        clearFileProviderCache()
        dialog.findViewById<View>(R.id.tv_update).performClick()
        val bar = dialog.findViewById<ProgressBar>(R.id.pbar)
        assertEquals(View.VISIBLE, bar.visibility)
        // The download is finished when the bar reaches 100.
        waitUntil { bar.progress == 100 }
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "idaiapp6.1.0.apk")
        // The saved file's text holds the path it was downloaded from.
        assertTrue(apk.readText().contains("download/app-6.1.0.apk"))
        // The APK goes to the installer through the app's FileProvider; the dialog stays.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets a content URI from the app's own FileProvider authority.
        assertEquals("com.cl.idaike.fileprovider", install.data?.authority)
        // After a forced update starts the installer, the dialog stays on screen.
        assertTrue(dialogView(main, "updateDF")!!.isShown)
    }

    @Test
    fun miniCodeShowsTheImageAndSavesIt() {
        val image = server.baseUrl() + "img/mini_code.png"
        val mini = routed("bluewhale://common/miniCode?url=" + Uri.encode(image), MiniCodeActivity::class.java)
        waitUntil { mini.binding.ivMini.drawable != null }
        mini.binding.tvBtn.performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            com.cj.util.MD5Utils.getMD5(image + "10001") + ".png")
        waitUntil { saved.length() > 0 && ShadowToast.showedToast("保存成功") }
    }

    @Test
    fun pushClickOpensMainScreenThenTheScheme() {
        // Built with an empty intent; the message is handed over directly through onMessage.
        val push = Robolectric.buildActivity(MipushTestActivity::class.java, Intent()).setup().get()
        push.onMessage(pushIntent("bluewhale://common/setting"))
        // The push activity finishes once it has routed the click.
        assertTrue(push.isFinishing)
        // Robolectric hands out the started activities newest first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(MainActivity::class.java.name, SettingActivity::class.java.name), started.map { resolved(it) })
        // With the main screen up, only the scheme opens.
        start(MainActivity::class.java)
        shadowOf(app).clearNextStartedActivities()
        val again = Robolectric.buildActivity(MipushTestActivity::class.java, Intent()).setup().get()
        again.onMessage(pushIntent("bluewhale://common/setting"))
        assertEquals(SettingActivity::class.java.name, resolved(shadowOf(app).nextStartedActivity))
        // Only the scheme was started; no second main screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun miniAppSchemeLaunchesThroughWeChatWithoutAnActivity() {
        // The scheme is handled, returning true, yet no activity is started.
        assertTrue(RouteForward.schemeForward(app, "bluewhale://common/miniApp?userName=gh_0001&path=pages/index"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A Umeng message whose click opens [scheme] (after_open go_custom), as its SDK hands it over. */
    private fun pushIntent(scheme: String) = Intent().putExtra("body", JSONObject()
        .put("msg_id", "m1").put("display_type", "notification")
        .put("body", JSONObject().put("title", "通知").put("text", "内容").put("after_open", "go_custom").put("custom", scheme))
        .toString())

    private fun <T : Activity> routed(scheme: String, cls: Class<T>): T {
        assertTrue(RouteForward.schemeForward(app, scheme))
        val intent = shadowOf(app).nextStartedActivity
        // The recorded intent must resolve to the expected activity class before that activity is
        // built from it.
        assertEquals(cls.name, resolved(intent))
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}

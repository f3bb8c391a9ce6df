package com.cl.idaike

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cl.idaike.ui.other.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The README's start command (not part of the test run): starts the launcher activity as the host
 * would, agrees to the privacy dialog, follows each activity that the app starts, and for each
 * screen prints its name and visible texts and, in native graphics mode, saves a PNG under
 * target/screens.
 */
class StartApp : AppTest() {
    private var shot = 0

    @Test
    fun start() {
        var activity: Activity = start(SplashActivity::class.java).get()
        repeat(6) {
            pass(3000)
            show(activity)
            (activity as? FragmentActivity)?.let { a ->
                dialogView(a, "protocalDF")?.let { d -> show(a, d, "privacy dialog"); d.findViewById<View>(R.id.tv_agree).performClick() }
            }
            val intent = shadowOf(activity).nextStartedActivity ?: return
            val cls = Class.forName(intent.component?.className ?: return).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    private fun pass(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idleFor(100); Thread.sleep(50) }
    }

    private fun show(a: Activity, v: View = a.window.decorView, what: String = a.javaClass.name) {
        println("== $what")
        texts(v).filter { it.isNotBlank() }.forEach { println("   $it") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE" || v.width == 0) return
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        val file = File("target/screens/${++shot}-${a.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }
}

package com.cl.idaike

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.AppServer

/**
 * Base of the app's tests: starts the server replacement once for the run and points the app at it
 * through the system property app.server, as the README's start command does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: AppServer by lazy {
            AppServer.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/") }
        }
    }

    @Before
    fun resetServer() {
        server.reset()
        // The tap debounce of com.cj.util keeps its last tap across tests, while each test's clock starts anew.
        com.cj.util.ClickUtil::class.java.getDeclaredField("lastAccepted").apply { isAccessible = true }.setLong(null, -com.cj.util.ClickUtil.MIN_INTERVAL_MS)
    }

    /** Answers still on their way land in this test, not in the next one's start: the main looper runs until it stays quiet. */
    @After
    fun drainMainLooper() {
        val end = System.currentTimeMillis() + 2000
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            quiet = if (looper.isIdle) quiet + 1 else 0
            looper.idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [done] holds, so that the app's requests come back. */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }

    /** Like waitUntil, but lets the main looper's clock run (animations, delays, smooth scrolls). */
    fun settle(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idleFor(50)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }

    /** Lets [ms] of the main looper's clock pass (delays, countdowns). */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Stores what LoginManage stores for a logged-in user (the seed session by default). */
    fun logIn(userId: String = "10001", token: String = "seed-token-10001") {
        putMMKV(token, MMKVConstant.token)
        putMMKV(userId, MMKVConstant.userId)
        putMMKV(true, MMKVConstant.login)
    }

    /** Observers of earlier tests' screens stay on the bus (static); this drops them. */
    fun clearBus() {
        RuntimeEnvironment.getApplication()
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
    }

    /** FileProvider keeps the folders of the first test that used it (static); this test's are new. */
    fun clearFileProviderCache() =
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /** The activity [intent] opens: its explicit class, else as the system resolves its link. */
    fun resolved(intent: Intent): String? =
        intent.component?.className ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

    /** The activity that [from] started last, built and shown as the host would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        if (intent.component?.className != cls.name) throw AssertionError("started ${intent.component?.className}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The TextView under [v] whose text is [text], or null. */
    fun findText(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drags a wheel picker (view.loop.LoopView, rows of 44dp) to row [index] and lifts, as a finger would. */
    fun dragWheel(wheel: com.cl.idaike.view.loop.LoopView, index: Int) {
        val item = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 44f, wheel.resources.displayMetrics)
        val dy = (index - wheel.currentPosition) * item
        val t = android.os.SystemClock.uptimeMillis()
        fun ev(at: Long, action: Int, y: Float) = android.view.MotionEvent.obtain(t, at, action, 100f, y, 0).also { wheel.dispatchTouchEvent(it); it.recycle() }
        ev(t, android.view.MotionEvent.ACTION_DOWN, 2000f)
        ev(t + 20, android.view.MotionEvent.ACTION_MOVE, 2000f - dy / 2)
        ev(t + 40, android.view.MotionEvent.ACTION_MOVE, 2000f - dy)
        // Held still before lifting, so the wheel stops where the finger left it (no fling).
        ev(t + 1000, android.view.MotionEvent.ACTION_MOVE, 2000f - dy)
        ev(t + 1000, android.view.MotionEvent.ACTION_UP, 2000f - dy)
    }

    fun dialogView(a: FragmentActivity, tag: String): View? =
        (a.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
}

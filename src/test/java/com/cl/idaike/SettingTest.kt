/*
 * Drives the settings screen under Robolectric as seed user 10001, checking both the screen and
 * the test server's record for that user. Each test opens SettingActivity by its deep link, or
 * through the main screen's profile tab, and waits for the user's phone number to show before
 * acting. Dialogs are found by their fragment tag. Helpers wait until the wanted view exists,
 * click it and then drain the main looper. SMS steps drop any old code for the number first, so
 * the code typed is the one the tap just requested. Camera permissions are answered by returning
 * results for the permission request the activity recorded.
 */
package com.cl.idaike

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.cl.idaike.ui.MainActivity
import com.cl.idaike.ui.other.SettingActivity
import com.cl.idaike.webview.QWebviewActivity
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yalantis.ucrop.UCrop
import io.reactivex.plugins.RxJavaPlugins
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings screen (bluewhale://common/setting), logged in as the seed user 10001. */
class SettingTest : AppTest() {
    /**
     * Every value posted on the "login" channel while a test runs is added here; the logout test
     * expects exactly one false.
     */
    private val loginEvents = mutableListOf<Boolean>()
    /**
     * One Observer instance is kept in a field so that tearDown removes the same object setUp
     * registered; a fresh lambda would not match it.
     */
    private val recorder = Observer<Boolean> { loginEvents += it }
    /**
     * A getter, so each read runs the user lookup again; polling loops see the record as it is at
     * that moment.
     */
    private val me get() = server.state().user(10001)
    /**
     * The three permissions that the avatar flows grant in the shadow application and that the
     * permission-request tests set rationale flags for.
     */
    private val camera = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    @Before
    fun setUp() {
        clearBus()
        putMMKV(1, MMKVConstant.check)
        logIn()
        putMMKV(true, MMKVConstant.workStationShowGuide)
        // Cleared so that settingsFromProfile can tell when the main screen has stored a new
        // binding scheme by waiting for a non-empty value.
        putMMKV("", MMKVConstant.bindAccountScheme)
        // observeForever keeps the observer active with no lifecycle owner, so it must be removed
        // again in tearDown.
        LiveEventBus.get("login", Boolean::class.java).observeForever(recorder)
    }

    @After
    fun tearDown() {
        // Without this the forever-observer would stay on the "login" channel and record into this
        // instance's list during later tests.
        LiveEventBus.get("login", Boolean::class.java).removeObserver(recorder)
        MMKVConstant.loginOut()
    }

    @Test
    fun avatarFromTheAlbumIsCroppedUploadedAndSaved() {
        val s = openSettings()
        // Granting before the tap lets the album item go straight to the picker instead of asking
        // for permissions first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        s.binding.llLogo.performClick()
        tap(s, "pictureDf", R.id.tv_album)
        // Pops the picker launch; its intent is the key that receiveResult uses to route the
        // answer back to the activity.
        val pick = shadowOf(s).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A real three-byte file, so the URI handed back points at something that can be read.
        val picked = Uri.fromFile(File(s.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // What the crop screen hands back: the cropped image, written where it was asked to.
        val crop = cropOf(s, picked)
        // The crop screen's output location comes from the crop intent the app built.
        val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Four bytes, distinct from the picked file's three, so the final byte check proves the
        // cropped file was uploaded and not the original.
        File(out.path!!).writeBytes(byteArrayOf(4, 5, 6, 7))
        shadowOf(s).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        // Waits until the server record's headImg points under the test server's files/ path with
        // the user-id prefix, meaning the upload and the profile save both finished.
        waitUntil { me.get("headImg").asString.startsWith("${server.baseUrl()}files/10001_") }
        // The URL's last segment is the stored file's name inside uploadDir.
        val name = me.get("headImg").asString.substringAfterLast('/')
        assertTrue(byteArrayOf(4, 5, 6, 7).contentEquals(server.state().uploadDir.resolve(name).toFile().readBytes()))
    }

    @Test
    fun avatarSheetOutlivesARecreatedScreenAndStillPicks() {
        // Keeps the controller, not just the activity, so the test can recreate the screen.
        val c = start(SettingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bluewhale://common/setting")))
        c.get().binding.llLogo.performClick()
        // Only waits for the sheet's album item to exist, without clicking, so the sheet is
        // showing before recreation.
        view(c.get(), "pictureDf", R.id.tv_album)
        // Destroys and rebuilds the activity. The fragment manager restores the sheet under the
        // same tag, and c.get() now returns the new instance.
        c.recreate()
        // Granted only after recreation, so the tap below can go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        tap(c.get(), "pictureDf", R.id.tv_album)
        // The pick must be started from the recreated activity, so the restored sheet is wired to
        // the new instance.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(c.get()).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun avatarFromTheCameraAsksThePermissionsThenGoesToTheCrop() {
        val s = openSettings()
        clearFileProviderCache()
        // Asked before any grant, so the app has to make a permission request.
        val request = askCamera(s)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        // Answering granted for every requested name lets the app go on to the camera intent.
        answer(s, request, PackageManager.PERMISSION_GRANTED)
        val capture = shadowOf(s).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // EXTRA_OUTPUT is where the camera writes the photo; the crop must be given this same URI
        // as its input.
        val photo = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera result carries no data intent, so the app can only use the output URI it
        // supplied.
        shadowOf(s).receiveResult(capture.intent, Activity.RESULT_OK, null)
        cropOf(s, photo)
    }

    @Test
    fun cameraDeniedForGoodLeadsToTheAppSettings() {
        val s = openSettings()
        // With the rationale flag true, the denial that follows is a plain refusal that the
        // platform still allows asking again.
        camera.forEach { shadowOf(s.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        answer(s, askCamera(s), PackageManager.PERMISSION_DENIED)
        // A plain denial asks again.
        val again = nextPermissionRequest(s)
        // With the rationale flag false after a denial, the refusal counts as permanent.
        camera.forEach { shadowOf(s.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        answer(s, again, PackageManager.PERMISSION_DENIED)
        // "Don't ask again": a toast and the app's settings page.
        assertTrue(ShadowToast.showedToast("被永久拒绝授权，请手动授予拍照,SD卡权限"))
        // A plain start, not one for a result, of the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(s).nextStartedActivity.action)
    }

    @Test
    fun nameAndWeChatIdAreSaved() {
        val s = openSettings()
        s.binding.llName.performClick()
        // The nickname and WeChat-id rows both open a dialog under the tag "nameSD", with the same
        // field and button ids.
        type(s, "nameSD", R.id.et_name, "张大经纪")
        tap(s, "nameSD", R.id.tv_sure)
        // Waits on the server record first, so the label check below runs after the save has come
        // back.
        waitUntil { me.get("nickName").asString == "张大经纪" }
        assertEquals("张大经纪", s.binding.tvNickname.text.toString())
        s.binding.tvWechatIdBg.performClick()
        type(s, "nameSD", R.id.et_name, "zjj_new")
        tap(s, "nameSD", R.id.tv_sure)
        waitUntil { me.get("wechatId").asString == "zjj_new" }
        assertEquals("zjj_new", s.binding.tvWechatId.text.toString())
    }

    @Test
    fun phoneChangesInTwoSteps() {
        val s = openSettings()
        s.binding.llPhone.performClick()
        // Step one proves ownership of the current number, 13800000001, with an SMS code.
        smsInto(s, "phoneDF", R.id.tv_sms_verify, "13800000001", R.id.et_sms_verify)
        tap(s, "phoneDF", R.id.tv_sure)
        // The second step's section appears in the same dialog only after step one is accepted.
        waitUntil { dialogView(s, "phoneDF")!!.findViewById<View>(R.id.ll_step2).visibility == View.VISIBLE }
        // The new number is typed before asking for a code, because the code is sent to the number
        // in that field.
        type(s, "phoneDF", R.id.et_name2, "13800000111")
        smsInto(s, "phoneDF", R.id.tv_sms_verify2, "13800000111", R.id.et_sms_verify2)
        tap(s, "phoneDF", R.id.tv_sure)
        waitUntil { me.get("phone").asString == "13800000111" }
        waitUntil { s.binding.tvPhone.text.toString() == "13800000111" }
        assertEquals("13800000111", MMKVUtil.decodeString(MMKVConstant.phone))
        // Keeps the first three and last four digits: 13800000111 becomes 138****0111.
        assertEquals("138****0111", MMKVUtil.decodeString(MMKVConstant.shieldPhone))
    }

    @Test
    fun realNameDialogClosedDuringItsCountdownStopsIt() {
        val s = openSettings()
        s.binding.llVerify.performClick()
        // smsInto returns once the button's text ends with " s", so the countdown is running when
        // the dialog is dismissed.
        smsInto(s, "verifyDF", R.id.tv_sms_verify, "13800000001", R.id.et_sms_verify)
        (s.supportFragmentManager.findFragmentByTag("verifyDF") as DialogFragment).dismiss()
        // Runs the dismissal so the dialog's views are torn down before the next tick.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The next second's tick comes after the dialog's views are gone; on a phone its error ends the app.
        val errors = mutableListOf<Throwable>()
        // Routes RxJava errors into the list; with no handler set, RxJava throws them on the
        // thread where they happen.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // Real time has to pass for the countdown's next one-second tick to come due; idling
            // the looper alone does not move wall time.
            Thread.sleep(1500)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        } finally {
            // Restored in finally so later tests get default error handling even if idling throws.
            RxJavaPlugins.setErrorHandler(null)
        }
        // Comparing with an empty list makes a failure print the captured errors.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun realNameIsCheckedAndCleared() {
        val s = openSettings()
        // The seed user starts without real-name verification.
        assertEquals("未实名", s.binding.tvVerifyHint.text.toString())
        s.binding.llVerify.performClick()
        type(s, "verifyDF", R.id.et_name, "张三")
        type(s, "verifyDF", R.id.et_idcard, "110101199001011234")
        smsInto(s, "verifyDF", R.id.tv_sms_verify, "13800000001", R.id.et_sms_verify)
        tap(s, "verifyDF", R.id.tv_sure)
        // Waits on the locally stored verification flag, which the screen's label follows.
        waitUntil { MMKVUtil.decodeString(MMKVConstant.isLoginAuth) == "1" }
        assertEquals("已实名", s.binding.tvVerifyHint.text.toString())
        assertEquals("张三", me.get("realName").asString)
        // Clearing asks for the phone's SMS code first.
        s.binding.llVerify.performClick()
        // Clearing goes through a confirmation dialog first, then an SMS check on the phone
        // dialog.
        tap(s, "ClearVerifyDF", R.id.tv_sure)
        smsInto(s, "phoneDF", R.id.tv_sms_verify, "13800000001", R.id.et_sms_verify)
        tap(s, "phoneDF", R.id.tv_sure)
        // Waits until the server record shows the user's verification cleared.
        waitUntil { me.get("isLoginAuth").asString == "0" }
        assertEquals("未实名", s.binding.tvVerifyHint.text.toString())
    }

    @Test
    fun industryAndRegionAreSaved() {
        // Seeds values that differ from what the dialogs will pick, so the waits below detect a
        // real change.
        me.addProperty("userTypeDesc", "其他"); me.addProperty("region", "440100"); me.addProperty("regionDesc", "广州市")
        val s = openSettings()
        s.binding.llHangye.performClick()
        waitUntil { dialogView(s, "occuDf") != null }
        // Confirms without moving the wheel, so the initial option is saved; the server records it
        // as userType "1".
        tap(s, "occuDf", R.id.tv_sure)
        waitUntil { me.get("userTypeDesc").asString == "银行" }
        assertEquals("1", me.get("userType").asString)
        s.binding.llRegion.performClick()
        // The confirm button gets its listener only once the dialog is ready; a click before that
        // would do nothing.
        waitUntil { dialogView(s, "regionDF")?.findViewById<View>(R.id.tv_sure)?.hasOnClickListeners() == true }
        // Moving the province wheel by one item changes the saved region from 440100 to 110100.
        dragWheel(dialogView(s, "regionDF")!!.findViewById(R.id.lv_province), 1)
        tap(s, "regionDF", R.id.tv_sure)
        waitUntil { me.get("region").asString == "110100" }
        assertEquals("北京市", me.get("regionDesc").asString)
        assertEquals("北京市", s.binding.tvCity.text.toString())
    }

    @Test
    fun cacheSizeIsShownAndCleared() {
        // A 300 KiB file in the app cache, written before the screen opens, so the size it reads
        // is not zero.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "c.bin").apply { writeBytes(ByteArray(300 * 1024)) }
        val s = openSettings()
        // The label is shown in M units. Waiting for a value other than "0M" makes sure the file
        // was counted before clearing.
        waitUntil { s.binding.tvCacheSize.text.toString().let { it.endsWith("M") && it != "0M" } }
        s.binding.tvCacheBtn.performClick()
        waitUntil { s.binding.tvCacheSize.text.toString() == "0M" }
        // Clearing removes the file itself, not just the label's value.
        assertFalse(cached.exists())
    }

    @Test
    fun versionCheckOffersTheUpdateOrSaysItIsTheNewest() {
        val s = openSettings()
        // The server's default version answer offers an update, so the first click shows the
        // update dialog.
        s.binding.llVersion.performClick()
        waitUntil { dialogView(s, "updateDF") != null }
        // After this override the next check answers that no update is available, so the "newest"
        // toast appears instead of a dialog.
        server.state().versionUpdateOverride = 0
        s.binding.llVersion.performClick()
        waitUntil { ShadowToast.showedToast("当前已是最新版本") }
    }

    @Test
    fun accountBindingOpensItsScheme() {
        // The main screen stores the binding page from the server's config.
        val s = settingsFromProfile().second
        s.binding.llAccount.performClick()
        val intent = shadowOf(s).nextStartedActivity
        // Resolving the implicit intent through the package manager shows which activity the
        // scheme opens.
        assertEquals(QWebviewActivity::class.java.name, s.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        assertEquals("${server.baseUrl()}page/account/bind", intent.data!!.getQueryParameter("url"))
    }

    @Test
    fun logoutClearsTheLoginAndShowsTheFirstTab() {
        val (main, s) = settingsFromProfile()
        s.binding.tvLogout.performClick()
        // Logging out needs confirmation in the "loginoutDF" dialog.
        tap(s, "loginoutDF", R.id.tv_sure)
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.login))
        assertEquals("", MMKVUtil.decodeString(MMKVConstant.token))
        assertEquals("", MMKVUtil.decodeString(MMKVConstant.userId))
        // Exactly one false was posted on the login channel.
        assertEquals(listOf(false), loginEvents)
        assertEquals(MainActivity::class.java.name, shadowOf(s).nextStartedActivity.component?.className)
        // The main screen switched back to index 0, and the profile tab's fragment is hidden.
        assertEquals(0, main.mainPresent.mIndex)
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_4")!!.isHidden)
    }

    private fun openSettings(): SettingActivity {
        val s = start(SettingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bluewhale://common/setting"))).get()
        // The seed user's phone number in the label shows that the profile has loaded, so tests
        // act on a filled-in screen.
        waitUntil { s.binding.tvPhone.text.toString() == "13800000001" }
        return s
    }

    /** Main screen, profile tab, then its settings button. */
    private fun settingsFromProfile(): Pair<MainActivity, SettingActivity> {
        val main = start(MainActivity::class.java).get()
        // setUp cleared this value, so a non-empty one means the main screen has fetched its
        // config and stored the binding page.
        waitUntil { MMKVUtil.decodeString(MMKVConstant.bindAccountScheme).isNotEmpty() }
        main.findViewById<View>(R.id.tab_4).performClick()
        // The settings icon on the profile tab is usable only after its fragment's view exists and
        // the click listener is set.
        waitUntil { main.supportFragmentManager.findFragmentByTag("fragment_4")?.view?.findViewById<View>(R.id.iv_info_set)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.iv_info_set).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("bluewhale://common/setting", intent.dataString)
        // Robolectric records started activities without launching them, so the settings screen is
        // built from the recorded intent.
        val s = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        waitUntil { s.binding.tvPhone.text.toString() == "13800000001" }
        return main to s
    }

    /** Taps the avatar row and the sheet's camera item; returns the permission request the app made. */
    private fun askCamera(s: SettingActivity): Intent {
        s.binding.llLogo.performClick()
        tap(s, "pictureDf", R.id.tv_camera)
        // The permission request is posted, and nextPermissionRequest idles the looper before
        // reading it.
        return nextPermissionRequest(s)
    }

    private fun nextPermissionRequest(a: Activity): Intent {
        // Runs posted work so that the permission request has been recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = shadowOf(a).nextStartedActivity
        // Robolectric records a permission request as a started activity with this action. A
        // missing request fails here because its action is null.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, intent?.action)
        return intent
    }

    /** The answer of the system's permission dialog, back through the activity. */
    private fun answer(a: Activity, request: Intent, result: Int) {
        // The answer is built from the request's own names, so the results line up one-to-one with
        // what was asked.
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result })
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data)
        // Idling lets the activity's permission callback and anything it posts run before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The crop screen that was started for [input]. */
    private fun cropOf(s: SettingActivity, input: Uri): Intent {
        val crop = shadowOf(s).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        // The crop launch must use UCrop's request code and receive the expected URI as its input.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(input, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))
        return crop.intent
    }

    private fun view(a: FragmentActivity, tag: String, id: Int): View {
        // A dialog fragment's view appears only after its transaction runs, so the lookup is
        // retried until the view exists.
        waitUntil { dialogView(a, tag)?.findViewById<View>(id) != null }
        return dialogView(a, tag)!!.findViewById(id)
    }

    private fun tap(a: FragmentActivity, tag: String, id: Int) {
        view(a, tag, id).performClick()
        // Runs whatever the click posted, such as showing or dismissing dialogs, before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Sets the text directly, with no key events.
     */
    private fun type(a: FragmentActivity, tag: String, id: Int, text: String) = (view(a, tag, id) as EditText).setText(text)

    /** Asks for the SMS code with the dialog's button and types the code the server sent to [phone]. */
    private fun smsInto(a: FragmentActivity, tag: String, button: Int, phone: String, field: Int) {
        // The state object's monitor guards smsCodes. Removing the old code makes lastSmsCode
        // non-null only after this tap's request reaches the server.
        synchronized(server.state()) { server.state().smsCodes.remove(phone) }
        tap(a, tag, button)
        // The button text ending in " s" means the resend countdown began, so the app has accepted
        // that the code was sent.
        waitUntil { server.state().lastSmsCode(phone) != null && (view(a, tag, button) as TextView).text.endsWith(" s") }
        type(a, tag, field, server.state().lastSmsCode(phone)!!)
    }
}

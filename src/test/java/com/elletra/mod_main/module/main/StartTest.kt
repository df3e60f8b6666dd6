/*
 * Starts MainActivity and the login screen under Robolectric with native graphics, against the
 * running backend, and checks what a user sees. The tests cover the friend list of a signed-in
 * user and the redirect of a signed-out one. They also cover phone login, location upload through
 * LocationService, and router paths opening their screens. Requests answer on background threads,
 * so each check waits by idling the main looper.
 */
package com.elletra.mod_main.module.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.mod_main.Backend
import com.elletra.mod_main.R
import com.elletra.mod_main.befriend
import com.elletra.mod_main.call
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.notice.MyNoticeActivity
import com.elletra.mod_main.module.notice.MyNoticeDetailActivity
import com.elletra.mod_main.module.setting.SettingActivity
import com.elletra.mod_main.service.LocationService
import com.elletra.mod_main.signIn
import com.elletra.mod_main.waitUntil
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterPaths
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.xiaotun.mod_login.ui.LoginByPhoneActivity
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of every TextView under a view, depth first, so a test can search the
     * whole screen for a string.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launch: a signed-in user sees the main screen with the friend list. */
    @Test
    fun launchShowsMainScreenWithFriends() {
        val friend = signIn()
        val me = signIn()
        // Leaves me as the current user with exactly one friend, so the list should gain exactly
        // one child row.
        befriend(friend, me)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.ll_friend)
        waitUntil { list.childCount == 1 }
        val screen = texts(activity.window.decorView)
        println("Main screen: $screen")
        // The friend row shows 用户 followed by the friend's last four phone digits, for example
        // 用户1234 for a number ending in 1234.
        assertTrue(screen.contains("用户" + friend.mobile.takeLast(4)))
        // Push registration and current-activity tracking must both have run during startup.
        assertTrue(BaseApplication.UMengAccessToken.isNotEmpty())
        assertEquals(activity, BaseApplication.getInstance().curActivity)

        val root = activity.window.decorView
        // Renders the laid-out window into a bitmap, which needs native graphics mode, and saves
        // it as target/main-screen.png for inspection.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/main-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun signedOutUserIsSentToSignIn() {
        SpUser.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no stored user, the main screen starts the login screen and finishes itself.
        assertEquals(LoginByPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInOpensMainScreenAndEmptyPhoneIsRefused() {
        Backend.start()
        SpUser.clear()
        val login = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
        // A click with an empty phone field must start nothing, because the activity refuses the
        // input before any request.
        login.findViewById<View>(com.xiaotun.mod_login.R.id.tv_login).performClick()
        assertEquals(null, shadowOf(login).nextStartedActivity)
        login.findViewById<TextView>(com.xiaotun.mod_login.R.id.et_phone).text = "13700001111"
        login.findViewById<View>(com.xiaotun.mod_login.R.id.tv_login).performClick()
        // The login answers asynchronously. The screen finishing, together with a stored user,
        // shows that the success callback ran.
        waitUntil { login.isFinishing }
        assertTrue(SpUser.checkLogin())
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun locationFixReachesEventBusAndBackend() {
        val me = signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts LocationService during setup. The test builds that service itself,
        // because Robolectric records started services rather than running them.
        val started = shadowOf(activity).nextStartedService
        assertEquals(LocationService::class.java.name, started.component?.className)
        Robolectric.buildService(LocationService::class.java, started).create()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.25; time = System.currentTimeMillis() }
        // The simulated GPS fix should be uploaded for this user, so the test polls the location
        // list until a point appears and then checks its coordinates as strings.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        var points = emptyList<com.elletra.mod_main.bean.LocationInfo>()
        waitUntil {
            points = call { MineRepository.instance.getLocationList(ParamTokenUtil.signToken(hashMapOf("id" to me.user_id))) }
            points.isNotEmpty()
        }
        assertEquals("30.5", points[0].lat)
        assertEquals("114.25", points[0].lon)
    }

    @Test
    fun routePathsOpenTheirScreens() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mapOf(
            RouterPaths.MY_NOTICE_PATH to MyNoticeActivity::class.java,
            RouterPaths.MY_NOTICE_DETAIL_PATH to MyNoticeDetailActivity::class.java,
            RouterPaths.MY_SETTING_PATH to SettingActivity::class.java
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation(activity)
            // Each route is navigated from the main activity, and the recorded intent must target
            // the expected screen.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            // The target screen is then started with that intent and must set a non-empty title.
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            assertTrue(opened.title.isNotEmpty())
        }
    }
}

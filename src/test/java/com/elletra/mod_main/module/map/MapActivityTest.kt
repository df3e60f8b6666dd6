/*
 * Drives the map screen for a friend's location history under Robolectric, with real points posted
 * first through the repository. The open helper grants fine location, passes the friend as an
 * extra and runs the activity through setup. The first test covers, in order, camera centring from
 * location events, the start-time query, markers, the line view and the address list dialog. The
 * second covers a friend with no points and the date-time picker that rewrites the end label.
 */
package com.elletra.mod_main.module.map

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.amap.api.maps.model.LatLng
import com.elletra.mod_main.R
import com.elletra.mod_main.await
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.befriend
import com.elletra.mod_main.call
import com.elletra.mod_main.dialog.MapLocationListDialog
import com.elletra.mod_main.eventbus.UpdateLocationEvent
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.signIn
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.TimeUtils
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    /**
     * The permission is granted on the application shadow before the activity is built. The intent
     * extra carries only the friend's user_id and a label.
     */
    private fun open(friend: UserInfoBean): MapActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, MapActivity::class.java).putExtra("friendInfo", FriendInfo(friend.user_id, "好友"))
        return Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
    }

    /**
     * Builds the point the same way add builds its strings, so i = 2 gives (30.2, 114.2). This
     * only holds for single digits: i = 10 gives 30.10, the same as i = 1.
     */
    private fun ll(i: Int) = LatLng("30.$i".toDouble(), "114.$i".toDouble())

    @Test
    fun lookLocationShowsInRangePointsAsMarkersLineAndList() {
        val friend = signIn()
        val me = signIn()
        befriend(friend, me)
        // The friend is the saved user while its points are posted; the saved user switches back
        // to me at 61, before the screen opens.
        SpUser.saveUserInfo(friend)
        fun add(i: Int) = call { MineRepository.instance.addPosition(ParamTokenUtil.signToken(hashMapOf("lat" to "30.$i", "lon" to "114.$i", "address" to "地址$i"))) }
        add(0)
        // The time string has one-second resolution, so the pause keeps point 0 strictly before
        // from. The query starting at from should then return only points 1 to 3.
        Thread.sleep(1100)
        val from = TimeUtils.getStrTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        (1..3).forEach { add(it) }
        SpUser.saveUserInfo(me)
        val a = open(friend)
        val map = a.mBinding.mapView.map
        // The first fix centres the camera; later ones leave it.
        EventBus.getDefault().post(UpdateLocationEvent(30.5, 114.5))
        EventBus.getDefault().post(UpdateLocationEvent(31.0, 115.0))
        // Only the first event, (30.5, 114.5), is the camera target; the second event at (31.0,
        // 115.0) leaves it unchanged.
        assertEquals(LatLng(30.5, 114.5), map.cameraTarget)

        // The query start comes from the label text itself, so setting it stands in for picking a
        // date.
        a.mBinding.headView.tvStartTime.text = from
        a.mBinding.headView.tvLookLocation.performClick()
        // Waits for the view model's result before reading the map, since the markers are added
        // from it.
        a.viewModel.locationListResult.await()
        val want = (1..3).map(::ll)
        // Positions must match in order, one marker per point.
        assertEquals(want, map.markers.map { it.position })
        a.mBinding.tvLine.performClick()
        assertEquals(listOf(want), map.polylines.map { it.points })
        // Switching to the line view clears the markers and draws one polyline through the same
        // three points.
        assertEquals(0, map.markers.size)

        // A double tap opens one list; the next tap after 600 ms opens another.
        val list = a.mBinding.tvAddressList
        list.performClick()
        list.performClick()
        // Runs the queued fragment transactions so both clicks have had their effect before the
        // dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val dialogs = { a.supportFragmentManager.fragments.filterIsInstance<MapLocationListDialog>() }
        assertEquals(1, dialogs().size)
        // One row per returned point.
        assertEquals(3, dialogs()[0].requireView().findViewById<LinearLayout>(R.id.ll_list).childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        list.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, dialogs().size)
    }

    @Test
    fun friendWithoutPointsGivesEmptyMap() {
        val friend = signIn()
        befriend(friend, signIn())
        // No points are posted for this friend.
        val a = open(friend)
        a.mBinding.headView.tvLookLocation.performClick()
        // An empty result must still come back, with zero items.
        assertEquals(0, a.viewModel.locationListResult.await().size)
        // Markers and polylines are summed, so any leftover of either one fails the check.
        assertEquals(0, a.mBinding.mapView.map.markers.size + a.mBinding.mapView.map.polylines.size)

        // A date confirmed in the picker rewrites the tapped label.
        a.mBinding.headView.tvEndTime.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Depth-first search returning the first view of the given class, or null when the tree
        // has none.
        fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }
        // DatePicker months start at zero, so 0 is January and the label reads 2030-01-02.
        find(picker.window!!.decorView, DatePicker::class.java)!!.updateDate(2030, 0, 2)
        find(picker.window!!.decorView, TimePicker::class.java)!!.apply { hour = 8; minute = 30 }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Seconds are written as 00 because the picker sets only hour and minute.
        assertEquals("2030-01-02 08:30:00", a.mBinding.headView.tvEndTime.text.toString())
    }
}

/*
 * Shows a friend's location history on an AMap map as markers, as a polyline or as a list dialog,
 * along with the device's own position. The friend comes from the intent. The header holds a start
 * and end time, defaulting to the last four hours, which the user can change with a time picker.
 * Pressing the look-location button asks the view model for that time window. Each result lands in
 * locationList through the locationListResult observer and is drawn according to selectType, which
 * the three tab buttons set. The tabs redraw the cached list without fetching again, and the first
 * UpdateLocationEvent centres the camera.
 */
package com.elletra.mod_main.module.map

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.databinding.ActivityMapBinding
import com.elletra.mod_main.dialog.MapLocationListDialog
import com.elletra.mod_main.eventbus.UpdateLocationEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Ignores further clicks until [interval] ms have passed since the last handled one
private inline fun View.click(interval: Long, crossinline action: () -> Unit) {
    // The flag lives in this closure, so every view that calls click has its own lock; it is
    // cleared on the view's message queue after interval, 600 ms for every button here.
    var clicked = false
    setOnClickListener {
        if (!clicked) {
            clicked = true
            action()
            postDelayed({ clicked = false }, interval)
        }
    }
}

class MapActivity : BaseViewMvvmActivity<ActivityMapBinding, MapAViewModel>() {

    var aMap: AMap? = null
    /**
     * True until the first UpdateLocationEvent arrives; only that event moves the camera.
     */
    private var isFirstLocation: Boolean = true
    var friendInfo: FriendInfo? = null
    var latLng: LatLng? = null

    override fun getViewBinding(): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
        // Stays null when the extra is absent, which leaves the header name empty.
        friendInfo = intent.getSerializableExtra("friendInfo") as FriendInfo?
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Default query window: 4 * 60 * 60 * 1000 = 14,400,000 ms, so the start is four hours
        // before now, formatted to the second like the end time.
        val startTime = TimeUtils.getStrTime(System.currentTimeMillis() - 4 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss")
        val endTime = TimeUtils.getStrTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        mBinding.headView.tvStartTime.text = startTime
        mBinding.headView.tvEndTime.text = endTime
        mBinding.headView.tvName.text = friendInfo?.nickname
        ImageLoaderUtils.loadRoundImage(mBinding.headView.ivAvatar, "", placeholder = R.drawable.avatar_default, error = R.drawable.avatar_default)
        // Point mode is chosen before any data exists, so the first fetched result is drawn as
        // markers.
        setMapSelected(0)
        initMap(savedInstanceState)
    }

    override fun initListener() {
        // The tabs redraw the locationList that is already loaded; no request is made until
        // tvLookLocation is pressed.
        mBinding.tvPoint.click(600L) {
            setPoint(locationList)
            setMapSelected(0)
        }
        mBinding.tvLine.click(600L) {
            setLine(locationList)
            setMapSelected(1)
        }
        mBinding.tvAddressList.click(600L) { showLocationListDialog()
            setMapSelected(2)}
        mBinding.headView.tvStartTime.click(600L) { setTimePicker(true) }
        mBinding.headView.tvEndTime.click(600L) { setTimePicker(false) }
        mBinding.headView.tvLookLocation.click(600L) {
            // The header label texts are sent as they are, so the query bounds are whatever
            // strings initView or the picker last wrote.
            viewModel.getLocationList(friendInfo?.id.toString(), mBinding.headView.tvStartTime.text.toString(), mBinding.headView.tvEndTime.text.toString())
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Each result replaces locationList and is drawn in the current mode; any selectType other
        // than 0 or 1 opens the list dialog.
        viewModel.locationListResult.observe(this, {
            locationList = it
            if (selectType == 0) setPoint(it) else if (selectType == 1) setLine(it)
            else showLocationListDialog()
        })
    }

    var locationList: List<LocationInfo> = mutableListOf()
    var selectType: Int = 0  //0: 点   1：线  2：列表
    private fun showLocationListDialog() {
        // A new dialog is built on every call from the current list, which is empty before the
        // first result.
        val locationListDialog = MapLocationListDialog()
        locationListDialog.setData(locationList)
        locationListDialog.show(supportFragmentManager, "MapLocationListDialog")
    }

    private fun setPoint(locationList: List<LocationInfo>) {
        val mapView = mBinding.mapView
        // Clearing first keeps the previous markers or line from staying visible when the mode
        // switches.
        mapView.map.clear()
        locationList.forEach {
            // Each entry becomes one marker with its address as the snippet; an empty list leaves
            // the map blank.
            val latLng = LatLng(it.lat.toDouble(), it.lon.toDouble())
            mapView
                .map
                .addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .snippet(it.address)
                )
        }
    }

    private fun setLine(locationList: List<LocationInfo>) {
        val mapView = mBinding.mapView
        mapView.map.clear()

        val points = mutableListOf<LatLng>()
        // The points keep locationList order, so the line joins the locations in that order; it is
        // 10 wide and coloured opaque RGB(81, 202, 211).
        locationList.forEach { points.add(LatLng(it.lat.toDouble(), it.lon.toDouble())) }
        mapView
            .map
            .addPolyline(
                PolylineOptions()
                    .addAll(points)
                    .width(10f)
                    .color(Color.argb(255, 81, 202, 211))
            )
    }

    private fun setMapSelected(position: Int) {
        // Records the mode for the observer and keeps exactly one tab selected; a value outside
        // 0–2 changes selectType but leaves the tab states as they were.
        selectType = position
        when (position) {
            0 -> {
                mBinding.tvPoint.isSelected = true
                mBinding.tvLine.isSelected = false
                mBinding.tvAddressList.isSelected = false
            }
            1 -> {
                mBinding.tvPoint.isSelected = false
                mBinding.tvLine.isSelected = true
                mBinding.tvAddressList.isSelected = false
            }
            2 -> {
                mBinding.tvPoint.isSelected = false
                mBinding.tvLine.isSelected = false
                mBinding.tvAddressList.isSelected = true
            }
        }
    }

    fun init() {
    }

    override fun initData() {
        initWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the extension in MapActivityPermissionsDispatcher,
        // which picks init or one of the denial callbacks.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onPermissionDenied() {
        // Both denial paths call initWithPermissionCheck again, which asks for the location
        // permission once more.
        initWithPermissionCheck()
    }

    fun onPermissionNeverAskAgain() {
        initWithPermissionCheck()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView must get onCreate with the saved state before its map is used; the null guard
        // runs the style and camera setup only once.
        mBinding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mBinding.mapView.map
            //设置定位图标、定位方式等
            val myLocationStyle = MyLocationStyle()
            // The location dot refreshes every 2000 ms; the stroke and the accuracy fill use the
            // same colour.
            myLocationStyle.interval(2000)
            myLocationStyle.strokeColor(resources.getColor(R.color.yellow_FACE15))
            myLocationStyle.radiusFillColor(resources.getColor(R.color.yellow_FACE15))
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon))
            aMap?.myLocationStyle = myLocationStyle

            // 控制显示定位按钮
            aMap?.uiSettings?.isMyLocationButtonEnabled = false
            // Turns on the own-location layer while the built-in location button and zoom controls
            // stay hidden; the camera starts at zoom level 19.
            aMap?.isMyLocationEnabled = true
            aMap?.uiSettings?.isZoomControlsEnabled = false
            aMap?.uiSettings?.zoomPosition
            val cameraUpdate = CameraUpdateFactory.zoomTo(19f)
            aMap?.moveCamera(cameraUpdate)

            //地图审图号
            val mapContentApprovalNumber = aMap?.getMapContentApprovalNumber()
            mBinding.tvApprovalNum.text = mapContentApprovalNumber
        }
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the activity lifecycle by itself, so resume, pause and destroy
        // are forwarded here.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(updateLocationEvent: UpdateLocationEvent) {
        latLng = LatLng(updateLocationEvent.lat, updateLocationEvent.lon)
        if (isFirstLocation) {
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
            isFirstLocation = false
        }
    }

    private fun setTimePicker(isStartTime: Boolean) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the picker range runs from 1 February 2021 to 1
        // February 2050; the wheels open at the current time.
        startDate[2021, 1] = 1
        endDate[2050, 1] = 1
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date: Date, _: View? ->
                if (isStartTime) {
                    mBinding.headView.tvStartTime.text = TimeUtils.getStrTime(date.time, "yyyy-MM-dd HH:mm:ss")
                } else {
                    mBinding.headView.tvEndTime.text = TimeUtils.getStrTime(date.time, "yyyy-MM-dd HH:mm:ss")
                }
            }) //年月日时分秒的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确认") //确认按钮文字
            .setContentTextSize(13) //滚轮文字大小
            .setTitleSize(15) //标题文字大小
            .setTitleText("选择查看时间") //标题文字
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(resources.getColor(R.color.color_15141b)) //标题文字颜色
            .setSubmitColor(resources.getColor(R.color.color_15141b)) //确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.color_15141b)) //取消按钮文字颜色
            .setDate(selectedDate) // 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false) //是否显示为对话框样式
            .build()
        pvTime.show()
    }

}

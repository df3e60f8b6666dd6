/*
 * Shows the friend list and uploads this device's position. initResponseListener rebuilds one text
 * row per friend from friendListResult, and tapping a row opens the map route with that
 * FriendInfo. initData runs initWithPermissionCheck, and init asks the view model for the friend
 * list. Each UpdateLocationEvent is reverse-geocoded on a background thread and passed to
 * addPosition.
 */
package com.elletra.mod_main.module.main

import android.location.Geocoder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.mod_main.databinding.FragmentMapBinding
import com.elletra.mod_main.eventbus.UpdateLocationEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.router.RouterPaths
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 好友列表：点击好友查看其轨迹；每次定位上传位置 */
class MapFragment : BaseMvvmFragment<FragmentMapBinding, MapViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMapBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: android.os.Bundle?) {}

    override fun initListener() {}

    override fun initResponseListener() {
        viewModel.friendListResult.observe(viewLifecycleOwner) { list ->
            mBinding.llFriend.removeAllViews()
            list.forEach { friend ->
                mBinding.llFriend.addView(TextView(requireContext()).apply {
                    text = friend.nickname
                    textSize = 16f
                    // Padding values are in pixels.
                    setPadding(32, 24, 32, 24)
                    setOnClickListener {
                        // FriendInfo is Serializable, which is what withSerializable needs to
                        // carry it under the friendInfo key.
                        ARouter.getInstance().build(RouterPaths.MY_MAP_PATH).withSerializable("friendInfo", friend)
                            .navigation(requireActivity())
                    }
                })
            }
        }
        viewModel.showMsg.observe(viewLifecycleOwner) { showToast(it) }
    }

    override fun initData() {
        initWithPermissionCheck()
    }

    fun init() {
        viewModel.getFriendList()
    }

    override fun useEventBus(): Boolean = true

    // Geocoder blocks on a lookup, so each fix is handled off the main thread
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLocation(event: UpdateLocationEvent) {
        // requireContext sits inside the try. A fix arriving after detach, an IOException, or a
        // null or empty result all fall back to an empty address, and the upload still happens.
        val address = try {
            Geocoder(requireContext(), Locale.getDefault()).getFromLocation(event.lat, event.lon, 1)
                ?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            ""
        }
        // Coordinates go up as Double.toString text, e.g. 31.2304 becomes "31.2304".
        viewModel.addPosition(event.lat.toString(), event.lon.toString(), address)
    }

    fun onPermissionDenied() {
        showToast("需要定位权限才能查看好友")
    }

    fun onPermissionNeverAskAgain() {
        showToast("请在设置中开启定位权限")
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}

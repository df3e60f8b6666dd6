/*
 * Entry screen: initSuperData sends a logged-out user to the login route and finishes, and
 * initView and initData check isFinishing so nothing else starts in that case. For a logged-in
 * user it places MapFragment in fl_container and wires the VIP and customer-service buttons to
 * router paths. It also starts location after a permission check and binds the stored UMeng token
 * when one exists.
 */
package com.elletra.mod_main.module.main

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.ActivityMainBinding
import com.elletra.mod_main.service.LocationService
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterPaths
import com.norsanor.commonmodule.sp.user.SpUser

/** 首页：未登录时去登录；登录后显示好友地图，开启定位并绑定推送 */
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, MainFViewModel>() {

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initSuperData() {
        if (!SpUser.checkLogin()) {
            ARouter.getInstance().build(RouterPaths.LOGIN_PHONE_LOGIN_PATH).navigation(this)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores MapFragment itself, so replacing only when
        // savedInstanceState is null avoids a second copy.
        if (!isFinishing && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, MapFragment()).commit()
        }
    }

    override fun initListener() {
        mBinding.tvVip.setOnClickListener { ARouter.getInstance().build(RouterPaths.VIP_CENTER_PATH).navigation(this) }
        mBinding.tvCustomerService.setOnClickListener {
            ARouter.getInstance().build(RouterPaths.MY_CUSTOMER_SERVICE_PATH).navigation(this)
        }
    }

    override fun initData() {
        if (isFinishing) return
        startLocationServiceWithPermissionCheck()
        // An empty token skips bindUMeng entirely.
        if (BaseApplication.UMengAccessToken.isNotEmpty()) viewModel.bindUMeng(BaseApplication.UMengAccessToken)
    }

    fun startLocationService() {
        // Starts LocationService; the service stops itself if location permission was not granted.
        startService(Intent(this, LocationService::class.java))
    }

    fun onPermissionDenied() {
        showToast("需要定位权限才能共享位置")
    }

    fun onPermissionNeverAskAgain() {
        showToast("请在设置中开启定位权限")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}

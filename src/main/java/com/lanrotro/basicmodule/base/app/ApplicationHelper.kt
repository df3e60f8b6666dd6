/*
 * Starts app-wide libraries from the Application in this order: ARouter, then the ad plugin, then
 * UmengHelper with the two callbacks. An exception in an earlier step stops the later ones.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$my`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$vip`
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.umeng.UmengHelper

object ApplicationHelper {
    /** attachBaseContext 时无需初始化：各 SDK 都在 initApplication 中启动 */
    fun initAttachBaseContext(base: Context?) {}

    fun initApplication(
        application: Application,
        registerCallBack: UmengHelper.OnRegisterCallBack,
        receiverCallBack: UmengHelper.OnReceiverMessageCallBack
    ) {
        initRouter(application)
        KSAdPlug.getInstance().init(application)
        UmengHelper.init(application, registerCallBack, receiverCallBack)
    }

    /**
     * ARouter 扫描 dex 找路由表，找不到时（如 Robolectric）由这里注册 arouter 自带的分组和各模块分组，
     * 再重新取拦截器服务（ARouter.init 取时分组还没注册）。
     */
    private fun initRouter(application: Application) {
        ARouter.init(application)
        listOf(`ARouter$$Group$$arouter`(), `ARouter$$Group$$login`(), `ARouter$$Group$$my`(), `ARouter$$Group$$vip`())
            .forEach { ARouter.getInstance().addRouteGroup(it) }
        // afterInit is reached by reflection and invoked with a null receiver, as a static method
        // is. Any lookup or invocation failure propagates out of initApplication.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}

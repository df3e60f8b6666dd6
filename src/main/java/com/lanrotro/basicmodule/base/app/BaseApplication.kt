/*
 * Application base that tracks activities and sets up app-wide services. onCreate stores the
 * singleton and registers a lifecycle helper whose activity list backs curActivity, activityList
 * and exitAppList. It then hands Umeng push setup to ApplicationHelper, which saves a successful
 * device token in UMengAccessToken. Ad mode is a plain global flag checked by getIsAdMode.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.content.Context
import androidx.multidex.MultiDex
import com.lanrotro.umeng.UmengHelper
import java.util.LinkedList
import kotlin.jvm.JvmStatic

open class BaseApplication : android.app.Application() {
    private var mActivityLifecycleHelper: MyActivityLifecycleCallbacks? = null

    /**
     * 获取当前顶部的activity
     * @return
     */
    val curActivity: Activity?
        get() = checkNotNull(mActivityLifecycleHelper).getCurrentActivity()

    /**
     * 获取当前app所有的Activity
     * @return
     */
    val activityList: LinkedList<Activity>
        get() = checkNotNull(mActivityLifecycleHelper).getActivityList()

    companion object {
        /**
         * 记录umeng 提供的device token
         */
        var UMengAccessToken = ""

        /**
         * pay ad check 标记
         */
        var pay_ad_check = 0
        // Set only in onCreate, so calling getInstance before that throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication {
            return instance
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        MultiDex.install(this)
        ApplicationHelper.initAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        mActivityLifecycleHelper = MyActivityLifecycleCallbacks()
        // Only activities created after this call are tracked; before onCreate, curActivity,
        // activityList and exitAppList throw IllegalStateException from checkNotNull.
        this.registerActivityLifecycleCallbacks(mActivityLifecycleHelper)

        ApplicationHelper.initApplication(this, object : UmengHelper.OnRegisterCallBack {
            override fun onSuccess(deviceToken: String) {
                UMengAccessToken = deviceToken
            }

            override fun onFailure(code: String, message: String) {
            }
        }, object : UmengHelper.OnReceiverMessageCallBack {
            override fun onReceiverMessage(message: String) {
            }
        })
    }

    /**
     * pay_ad_check 为 1 时处于广告模式
     */
    fun getIsAdMode(): Boolean = pay_ad_check == 1

    /**
     * 退出app
     */
    fun exitAppList() {
        checkNotNull(mActivityLifecycleHelper).exitApp()
    }
}

/*
 * Starts KsAdSDK with the app id held by AdConfigManager.instance. get just returns the SDK's load
 * manager, so it relies on init having run.
 */
package com.lanrotro.advertisement.kuaishou

import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.lanrotro.advertisement.config.AdConfigManager

/**
 * 快手SDK初始化与加载管理器入口
 */
object KSAdManagerHolder {

    fun init(context: Context) {
        KsAdSDK.init(context, AdConfigManager.instance.ksAppId)
    }

    fun get(): KsLoadManager = KsAdSDK.getLoadManager()
}

/*
 * Builds a KsScene.Builder for a slot id and returns the load manager from KSAdManagerHolder.
 * Neither helper uses its context argument.
 */
package com.lanrotro.advertisement.kuaishou

import android.content.Context
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

/**
 * 快手广告请求参数工具；SDK 需先经 KSAdManagerHolder.init 初始化
 */
object KSSdkInitUtil {

    fun createKSSceneBuilder(context: Context, posId: Long): KsScene.Builder = KsScene.Builder(posId)

    fun getLoadManager(context: Context): KsLoadManager = KSAdManagerHolder.get()
}

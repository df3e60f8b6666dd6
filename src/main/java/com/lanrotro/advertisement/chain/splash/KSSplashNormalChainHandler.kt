/*
 * Works the same way as the other Kuaishou splash link but requests the ksSplashNormal placement.
 * Show, click and dismiss events reach the caller's callback unchanged. On error it logs the
 * message and delegates to next with the original arguments. The caller receives onError only when
 * no next handler is set.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class KSSplashNormalChainHandler : SplashChainHandler() {
    override fun handleRequest(
        activity: Activity,
        adContainer: ViewGroup,
        callback: SplashAdCallBack
    ) {
        val width = ScreenUtil.getScreenWidth()
        val height = ScreenUtil.getRealHeight(activity)
        // When KSAdPlug.instance is null, nothing is requested and no callback is invoked, so the
        // chain stops here.
        KSAdPlug.instance?.showSplashAd(
            AdConfigManager.instance.ksSplashNormal,
            activity,
            adContainer,
            width,
            height,
            object : SplashAdCallBack {
                override fun onAdDismissed() {
                    callback.onAdDismissed()
                }

                override fun onAdShow() {
                    KLog.d("快手竞价开屏广告请求成功")
                    callback.onAdShow()
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                override fun onError(errorMessage: String) {
                    KLog.d("快手竞价开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
                    // The this@ qualifier is needed because a plain this inside the anonymous
                    // object would refer to the callback, not the handler.
                    if (this@KSSplashNormalChainHandler.next != null) {
                        next!!.handleRequest(activity, adContainer, callback)
                    } else {
                        callback.onError(errorMessage)
                    }
                }
            })
    }
}

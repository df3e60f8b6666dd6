/*
 * Requests a Kuaishou splash ad for the ksSplash placement as one link of a fallback chain. The
 * wrapping callback forwards show, click and dismiss events unchanged. On error it passes the same
 * activity, container and original callback to the next handler. It reports onError to the caller
 * only when no next handler is linked.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class KSSplashChainHandler : SplashChainHandler() {
    override fun handleRequest(
        activity: Activity,
        adContainer: ViewGroup,
        callback: SplashAdCallBack
    ) {
        val width = ScreenUtil.getScreenWidth()
        val height = ScreenUtil.getRealHeight(activity)

        // If KSAdPlug.instance is null, no ad is requested and none of the callbacks ever fires.
        KSAdPlug.instance?.showSplashAd(
            AdConfigManager.instance.ksSplash,
            activity,
            adContainer,
            width,
            height,
            object : SplashAdCallBack {
                override fun onAdDismissed() {
                    callback.onAdDismissed()
                }

                override fun onAdShow() {
                    KLog.d("快手目标价开屏广告请求成功")
                    callback.onAdShow()
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                override fun onError(errorMessage: String) {
                    KLog.d("快手目标价开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
                    if (this@KSSplashChainHandler.next != null) {
                        // The original callback is passed on rather than this wrapper, so the next
                        // link reports straight to the caller.
                        next!!.handleRequest(activity, adContainer, callback)
                    } else {
                        callback.onError(errorMessage)
                    }
                }
            })
    }
}

/*
 * Builds a fresh two-link handler chain for each ad request and starts it at the first link. The
 * first link gets one code id from AdConfigManager.instance and a "Normal" handler is set as its
 * next, which takes over when the first reports an error. Each call creates new handler objects,
 * so requests share nothing but the config singleton. Callers learn results only through the
 * callback they pass in.
 */
package com.lanrotro.advertisement.chain

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.info.KSInfoChainHandler
import com.lanrotro.advertisement.chain.info.KSInfoNormalChainHandler
import com.lanrotro.advertisement.chain.info.KSInsertNormalChainHandler
import com.lanrotro.advertisement.chain.insert.KSInsertChainHandler
import com.lanrotro.advertisement.chain.reward_video.KSRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.KSRewardVideoNormalChainHandler
import com.lanrotro.advertisement.chain.splash.KSSplashChainHandler
import com.lanrotro.advertisement.chain.splash.KSSplashNormalChainHandler
import com.lanrotro.advertisement.config.AdConfigManager

object AdChainHelper {

    /**
     * 显示开屏广告
     * 配置优先级：快手投放合理 > 快手普通配置
     * */
    fun showSplashAd(activity: Activity, flContainer: ViewGroup, callBack: SplashAdCallBack) {
        // The splash handlers take no code id here, unlike the other three chains.
        val ksSplashAdChainHandler = KSSplashChainHandler().apply {
            next = KSSplashNormalChainHandler()
        }
        ksSplashAdChainHandler.handleRequest(activity, flContainer, callBack)
    }

    /**
     * 显示奖励视频广告
     * 具体流程和显示首页信息流广告一致。
     * */
    fun showRewardVideoAd(
        activity: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application
    ) {
        // Code ids are read from AdConfigManager at each call, so a config change applies to the
        // next request, not to a chain already running.
        val rewardVideoAdChainHandler = KSRewardVideoChainHandler(AdConfigManager.instance.ksRewardVideo).apply {
            next = KSRewardVideoNormalChainHandler(AdConfigManager.instance.ksRewardVideoNormal)
        }
        rewardVideoAdChainHandler.handleRequest(activity, callBack, application)
    }

    /**
     * 显示首页信息流广告
     * 配置优先级：快手投放合理 > 快手普通配置
     * */
    fun showMainInfoAd(
        context: Activity,
        width: Int,
        isDialog: Boolean,
        callback: FlowAdCallBack,
    ) {
        // With this chain, if the ksInfo request fails, the same width, isDialog and callback are
        // retried with the ksInfoNormal id.
        val ksInfoChainHandler = KSInfoChainHandler(AdConfigManager.instance.ksInfo).apply {
            next = KSInfoNormalChainHandler(AdConfigManager.instance.ksInfoNormal)
        }
        ksInfoChainHandler.handleRequest(context, width, isDialog, callback)
    }

    /**
     * 显示插屏广告
     * 配置优先级：快手投放合理 > 快手普通配置
     * */
    fun showInsertAd(context: Activity, isDialog: Boolean, callback: InsertAdCallBack) {
        // The insert chain uses the ksFeedAd and ksFeedAdNormal ids and the handlers in the insert
        // package.
        val ksInsertChainHandler = KSInsertChainHandler(AdConfigManager.instance.ksFeedAd).apply {
            next = KSInsertNormalChainHandler(AdConfigManager.instance.ksFeedAdNormal)
        }
        ksInsertChainHandler.handleRequest(context, isDialog, callback)
    }
}

/*
 * Declares the contract an ad plugin fulfils: setup through init, then show or load calls for
 * splash, banner, info flow and reward video ads, each reporting outcomes through its own callback
 * type, plus release calls that free one ad format's resources or everything at once.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup

import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

interface IAdPlug {
    fun init(context: Context)

    /**
     *  显示开屏广告
     */
    fun showSplashAd(
        posId: Long,
        context: Activity,
        adContainer: ViewGroup,
        width: Int,
        height: Int,
        callBack: SplashAdCallBack
    )

    fun showBannerAd(
        context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack,
        width: Int,
        height: Int,
    )

    /**
     * Calls made through the interface that omit width and height get 300 by 180; overriding
     * implementations cannot redeclare these defaults.
     */
    fun showInfoFlowAd(
        context: Activity,
        codeId: String,
        callBack: InfoFlowAdCallBack,
        width: Int = 300,
        height: Int = 180
    )

    fun showRewardVideoAd(
        context: Activity,
        codeId: Long,
        callBack: RewardVideoAdCallBack,
        application: Application
    )

    /**
     * Loads ads without a callback parameter; adCount defaults to 3, and size defaults match
     * showInfoFlowAd.
     */
    fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        adCount: Int = 3,
        width: Int = 300,
        height: Int = 180
    )

    /**
     * 释放激励视频广告
     */
    fun releaseRewardVideoAd()

    /**
     * 释放信息流广告
     */
    fun releaseInfoFlowAd()

    /**
     * 释放插屏广告
     */
    fun releaseInsertAd()

    /**
     * 释放横幅广告
     */
    fun releaseBannerAd()

    /**
     *  关闭广告
     */
    fun release()
}

/*
 * Connects the Kuaishou ad SDK to the app's IAdPlug interface through a shared instance created on
 * first use. Each ad type follows the same path: build a KsScene for the position id, ask an SDK
 * load manager to load it, then either forward the error or take the result. On success it
 * attaches listeners that turn SDK events into the app's callback calls, and then shows or renders
 * the ad. Splash views go into a ViewGroup owned by the caller, reward and interstitial ads are
 * shown by the SDK over the given activity, and feed ads are handed back to the caller as a list.
 * State kept between calls is the load manager reference and the last loaded interstitial ad, and
 * the banner, info-flow and per-type release overrides have empty bodies.
 */
package com.lanrotro.advertisement.kuaishou

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInnerAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.utils.DpAndPx
import com.lanrotro.log.KLog
import java.util.ArrayList
import java.util.HashMap

class KSAdPlug : IAdPlug {

    /**
     * Set by init from KSAdManagerHolder and cleared to null by release.
     */
    private var ksLoadManager: KsLoadManager? = null

    /**
     * Holds the interstitial ad from the latest successful load; requestInterstitialAd nulls it
     * before each request, so a failed request leaves no earlier ad behind.
     */
    private var mKsInterstitialAd: KsInterstitialAd? = null

    /**
     * Log tag for the splash request and load messages below.
     */
    private val TAG_ERROR = "BytedanceAdPlug ERROR\n"

    companion object {
        @JvmField
        var instance: KSAdPlug? = null

        /**
         * Creates the shared instance on first use, with a second null check inside the class lock
         * so two threads that both pass the first check still build only one. Because instance is
         * a public field, code that assigns it directly changes what this returns.
         */
        @JvmStatic
        fun getInstance(): KSAdPlug {
            if (instance == null) {
                synchronized(KSAdPlug::class.java) {
                    if (instance == null) {
                        instance = KSAdPlug()
                    }
                }
            }
            // The blocks above have assigned instance whenever it was null, so the non-null
            // assertion holds here.
            return instance!!
        }
    }

    /** 初始化快手SDK */
    override fun init(context: Context) {
        // An init failure is only printed. ksLoadManager then keeps its earlier value, which is null
        // on a first call.
        try {
            KSAdManagerHolder.init(context)
            ksLoadManager = KSAdManagerHolder.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开屏广告
     * @param posId  代码位Id
     * @param adContainer 父布局控件
     * @param activity
     */
    override fun showSplashAd(posId: Long, activity: Activity, adContainer: ViewGroup, width: Int, height: Int, callback: SplashAdCallBack) {
        // The activity serves both as the host for the splash view and as the Context used to
        // build the scene, and the loaded view is sized to fill adContainer.
        requestSplashScreenAd(posId, activity, adContainer, activity, callback)
    }

    /**
     * 激励广告
     * @param activity
     * @param codeId
     */
    override fun showRewardVideoAd(activity: Activity, codeId: Long, callBack: RewardVideoAdCallBack, application: Application) {
        // The activity is passed twice, once as the host that shows the ad and once as the Context
        // for building the scene and getting the load manager.
        requestRewardAd(codeId, activity, activity, callBack)
    }

    /** 释放广告 */
    override fun release() {
        // Drops the manager reference; a later init call assigns it again.
        if (ksLoadManager != null) {
            ksLoadManager = null
        }
    }


    /**
     * 获取激励广告
     * @param codeId 类型id
     * @param activity
     * @param context
     * @param callBack 回调
     */
    fun requestRewardAd(
        codeId: Long, activity: Activity, context: Context, callBack: RewardVideoAdCallBack
    ) {
        // Passed as reward callback extra data; it is created empty and nothing in this class
        // fills it.
        val modelMap = HashMap<String, String>()
        val scene: KsScene = KSSdkInitUtil.createKSSceneBuilder(context, codeId).apply {
            screenOrientation(1)
            rewardCallbackExtraData(modelMap)
        }.build()
        // Only onError and onRewardVideoResult reach the caller. The error code is dropped and
        // only msg is forwarded, showing starts from the result callback, and onRewardVideoAdLoad
        // does nothing.
        KSSdkInitUtil.getLoadManager(context)
            .loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener{
                override fun onError(code: Int, msg: String) {
                    callBack.onError(msg)
                }

                override fun onRewardVideoResult(adList: MutableList<out KsRewardVideoAd>?) {
                    showRewardVideoAd(activity, adList, callBack)
                }

                override fun onRewardVideoAdLoad(adList: MutableList<out KsRewardVideoAd>?) { }
            })
    }

    /**
     * 展示激励广告
     */
    private fun showRewardVideoAd(
        activity: Activity,
        adList: MutableList<out KsRewardVideoAd>?,
        callBack: RewardVideoAdCallBack
    ) {
        // An activity that is already finishing cannot host the reward page, so the ad is dropped
        // and the callback hears an error.
        if (activity.isFinishing) {
            callBack.onError("activity finishing")
            return
        }
        // A null or empty result is reported as an error too.
        if (adList.isNullOrEmpty()) {
            callBack.onError("no ad")
            return
        }
        // Only the first ad in the list is shown; listeners are attached before showRewardVideoAd
        // is called so the start, reward and dismiss events reach callBack.
        val rewardVideoAd: KsRewardVideoAd = adList[0]
        // 设置视频播放状态回调
        setRewardListener(rewardVideoAd, callBack)
        // The play config turns landscape display off.
        rewardVideoAd.showRewardVideoAd(
            activity,
            KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build()
        )
    }

    /**
     * 注册视频播放状态回调
     */
    private fun setRewardListener(
        rewardVideoAd: KsRewardVideoAd,
        callBack: RewardVideoAdCallBack
    ) {
        // Inner-ad clicks and exposures are only logged with the inner ad's type.
        rewardVideoAd.setInnerAdInteractionListener(object :
            KsInnerAd.KsInnerAdInteractionListener {
            override fun onAdClicked(ksInnerAd: KsInnerAd) {
                KLog.d("激励视频内部广告点击：" + ksInnerAd.type)
            }

            override fun onAdShow(ksInnerAd: KsInnerAd) {
                KLog.d("激励视频内部广告曝光：" + ksInnerAd.type)
            }
        })
        // Three events reach the caller: playback start becomes onAdShow, reward verification
        // becomes onReward, and page dismissal becomes onClose. Play errors, clicks, ends and
        // skips are only logged, so a playback error reports nothing to callBack.
        rewardVideoAd.setRewardAdInteractionListener(object :
            KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                KLog.d("激励视频广告点击")
            }

            override fun onPageDismiss() {
                callBack.onClose()
                KLog.d("激励视频广告关闭")
            }

            override fun onVideoPlayError(code: Int, extra: Int) {
                KLog.d("激励视频广告播放出错")
            }

            override fun onVideoPlayEnd() {
                KLog.d("激励视频广告播放完成")

            }

            override fun onVideoSkipToEnd(playDuration: Long) {
                KLog.d("激励视频广告跳过播放完成")
            }

            override fun onVideoPlayStart() {
                callBack.onAdShow()
                KLog.d("激励视频广告播放开始")
            }

            override fun onRewardVerify() {
                callBack.onReward()
                KLog.d("激励视频广告获取激励")
            }

            override fun onExtraRewardVerify(extraRewardType: Int) {
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            }
        })
        // 可选；是否注册"再看一个"视频播放相关回调；
        rewardVideoAd.setRewardPlayAgainInteractionListener(object :
            KsRewardVideoAd.RewardAdInteractionListener {
            // Every event of the play-again video is only logged with this prefix; none reaches
            // callBack, so a reward from the extra video does not trigger onReward.
            private val PREFIX = "再看一个"
            override fun onAdClicked() {
                KLog.d(PREFIX + "激励视频广告点击")
            }

            override fun onPageDismiss() {
                KLog.d(PREFIX + "激励视频广告关闭")
            }

            override fun onVideoPlayError(code: Int, extra: Int) {
                KLog.d(PREFIX + "激励视频广告播放出错")
            }

            override fun onVideoPlayEnd() {
                KLog.d(PREFIX + "激励视频广告播放完成")
            }

            override fun onVideoSkipToEnd(playDuration: Long) {
                KLog.d(PREFIX + "激励视频广告跳过播放完成")
            }

            override fun onVideoPlayStart() {
                KLog.d(PREFIX + "激励视频广告播放开始")
            }

            override fun onRewardVerify() {
                KLog.d(PREFIX + "激励视频广告获取激励")
            }

            override fun onExtraRewardVerify(extraRewardType: Int) {
                KLog.d(PREFIX + "激励视频广告获取额外奖励：" + extraRewardType)
            }

            // 可选，请求再看一个视频阶梯激励信息
            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {}
        })
    }



    /**
     * 获取开屏广告
     * @param posId
     * @param root
     */
    fun requestSplashScreenAd(
        posId: Long,
        activity: Activity,
        root: ViewGroup,
        context: Context,
        callback: SplashAdCallBack
    ) {
        // Built with no size settings; the loaded view is later stretched to fill root.
        val scene: KsScene = KSSdkInitUtil.createKSSceneBuilder(context, posId).build()
        // Splash loads go through KsAdSDK.getLoadManager() directly, not through KSSdkInitUtil or
        // ksLoadManager.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e(TAG_ERROR, "开屏广告请求失败" + code + msg)
                callback.onError(msg)
            }

            // The loaded ad goes straight to addView, which attaches its view to root.
            override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                Log.e(TAG_ERROR, "开始数据返回成功")
                addView(root, activity, ksSplashScreenAd!!, callback)
            }

            // Only logs how many ads were filled.
            override fun onRequestResult(adNumber: Int) {
                Log.e(TAG_ERROR, "开屏广告广告填充$adNumber")
            }
        })
    }

    /**
     * Puts the splash view into root and maps its events onto SplashAdCallBack.
     */
    private fun addView(
        root: ViewGroup, activity: Activity, ksSplashScreenAd: KsSplashScreenAd?, callback: SplashAdCallBack
    ) {
        // Checked before getView so no splash view is built for an activity that is closing; the
        // callback hears an error.
        if (activity.isFinishing) {
            callback.onError("activity finishing")
            return
        }
        // Both a natural end and a skip become onAdDismissed, so the caller gets one signal to
        // move past the splash either way. Show errors forward only the extra text, and the
        // download tips dialog events are ignored.
        val view = ksSplashScreenAd!!.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                callback.onAdClicked()
            }
            override fun onAdShowError(code: Int, extra: String) {
                callback.onError(extra)
            }
            override fun onAdShowEnd() {
                callback.onAdDismissed()
            }
            override fun onAdShowStart() {
                callback.onAdShow()
            }
            override fun onSkippedAd() {
                callback.onAdDismissed()
            }
            override fun onDownloadTipsDialogShow() {
            }
            override fun onDownloadTipsDialogDismiss() {
            }
            override fun onDownloadTipsDialogCancel() {
            }
        })
        // When the SDK gives no view, the error goes to callback and root is left as it was.
        if (view == null) {
            callback.onError("view=null")
        } else {
            // Clears whatever root held before so the splash is its only child, then makes the
            // splash fill root in both directions.
            root.removeAllViews()
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            root.addView(view)
        }
    }


    fun feedAd(context: Activity, posId: Long, width: Int, callback: FlowAdCallBack) {
        // Size is given in dp and converted to pixels for this device: the caller's width by 240 dp.
        // adNum(3) asks the SDK for three ads in one load.
        val scene: KsScene = KSSdkInitUtil.createKSSceneBuilder(context, posId)
            .width(DpAndPx.dip2px(context.application, width.toFloat()))
            .height(DpAndPx.dip2px(context.application, 240f))
            .adNum(3)
            .build()
        // On error the caller gets the code and message joined by a colon, so code 5 with msg x
        // arrives as "5:x".
        KSSdkInitUtil.getLoadManager(context)
            .loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
                override fun onError(code: Int, msg: String) {
                    callback.onError("$code:$msg")
                }

                override fun onFeedAdLoad(adlist: MutableList<out KsFeedAd>?) {
                    // The copy goes to the caller before listeners are set and render is called; a
                    // null list arrives as an empty ArrayList.
                    val list = ArrayList<KsFeedAd>(adlist ?: emptyList())
                    callback.onKsFeedAdLoad(list)
                    // Each ad gets its own listener, video config and render request. A dislike
                    // passes that specific ad back to the caller.
                    adlist?.forEach {
                        // 设置广告事件监听
                        it.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                            override fun onAdClicked() {
                                callback.onAdClicked()
                            }

                            override fun onAdShow() { }

                            override fun onDislikeClicked() {
                                callback.onKsDisLikeShow(it)
                            }
                            override fun onDownloadTipsDialogShow() { }
                            override fun onDownloadTipsDialogDismiss() { }
                        })

                        // 设置视频播放相关参数
                        val videoPlayConfig = KsAdVideoPlayConfig.Builder()
                            .dataFlowAutoStart(true) // 非wifi网络下是否自动开始播放视频
                            .videoAutoPlayType(2)
                            .build()
                        it.setVideoPlayConfig(videoPlayConfig)

                        // Render results are discarded; neither success nor failure reaches
                        // callback.
                        it.render(object : KsFeedAd.AdRenderListener {
                            override fun onAdRenderFailed(code: Int, msg: String) { }
                            override fun onAdRenderSuccess(view: View) { }
                        })

                    }
                }
            })
    }


    /**
     * 插屏广告
     * @param posId
     */
    fun requestInterstitialAd(
        posId: Long, activity: Activity, callback: InsertAdCallBack
    ) {
        // Clearing first means a failed or empty load leaves no earlier ad for showInterstitialAd.
        mKsInterstitialAd = null
        // The scene is built from posId alone, without the KSSdkInitUtil builder that the reward,
        // splash and feed requests use.
        val scene: KsScene = KsScene.Builder(posId).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,
            object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, msg: String) {
                    Log.e("差评广告", "插屏广告请求失败" + code + msg)
                    // The caller gets the code and message joined by a hyphen, so code 5 with msg
                    // x arrives as "5-x".
                    callback.onError("$code-$msg")
                }

                override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
                    // A null or empty list is reported as an error.
                    if (adList != null && adList.size > 0) {
                        // Only the first ad is kept, and it is shown right away with video sound
                        // turned on.
                        mKsInterstitialAd = adList.get(0)
                        Log.e("插评广告", "插屏广告请求成功")
                        val config: KsVideoPlayConfig =
                            KsVideoPlayConfig.Builder().videoSoundEnable(true).build()
                        showInterstitialAd(activity, config, callback)
                    } else {
                        callback.onError("no ad")
                    }
                }

                override fun onRequestResult(adNumber: Int) {}
            })
    }


    /**
     * 插屏广告
     * @param activity
     * @param videoPlayConfig
     */
    private fun showInterstitialAd(
        activity: Activity, videoPlayConfig: KsVideoPlayConfig, callback: InsertAdCallBack
    ) {
        // Reached after a successful load has just set the field. The else branch only logs and
        // does not notify callback.
        if (mKsInterstitialAd != null) {
            // Only clicks and exposure reach callback. Close, dismissal, playback and skip events
            // are only logged, so InsertAdCallBack is not told when the ad goes away.
            mKsInterstitialAd!!.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                override fun onAdClicked() {
                    callback.onAdClicked()
                    Log.e("插评广告", "插屏广告点击")
                }

                override fun onAdShow() {
                    callback.onAdShow()
                    Log.e("插评广告", "插屏广告曝光")
                }

                override fun onAdClosed() {
                    Log.e("插评广告", "用户点击插屏关闭按钮")
                }

                override fun onPageDismiss() {
                    Log.e("插评广告", "插屏广告关闭")
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    Log.e("插评广告", "插屏广告播放出错")
                }

                override fun onVideoPlayEnd() {
                    Log.e("插评广告", "插屏广告播放完成")
                }

                override fun onVideoPlayStart() {
                    Log.e("插评广告", "插屏广告播放开始")
                }

                override fun onSkippedAd() {
                    Log.e("插评广告", "插屏广告播放跳过")
                }
            })
            // Shows with the config built in onInterstitialAdLoad, so video sound is on.
            mKsInterstitialAd?.showInterstitialAd(activity, videoPlayConfig)
        } else {
            Log.e("插评广告", "暂无可用插屏广告，请等待缓存加载或者重新刷新")
        }
    }




    /** 释放插屏广告 */
    override fun releaseInsertAd() {}

    /** 激励广告释放 */
    override fun releaseRewardVideoAd() {}

    /** 横幅广告 */
    override fun showBannerAd(
        context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {}

    /** 释放横幅广告 */
    override fun releaseBannerAd() {}

    /** 信息流广告加载 */
    override fun loadInfoFlowAd(
        context: Context, adPosId: String, adCount: Int, width: Int, height: Int
    ) {}

    /** 展示信息流广告 */
    override fun showInfoFlowAd(
        context: Activity, codeId: String, callBack: InfoFlowAdCallBack, width: Int, height: Int
    ) {}

    /** 释放信息流广告 */
    override fun releaseInfoFlowAd() {}



}

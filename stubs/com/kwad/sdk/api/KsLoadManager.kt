// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

/**
 * Only four load methods exist here; the real manager also offers others, such as full-screen
 * video and native ads.
 */
interface KsLoadManager {
    fun loadRewardVideoAd(scene: KsScene, listener: RewardVideoAdListener)

    fun loadSplashScreenAd(scene: KsScene, listener: SplashScreenAdListener)

    fun loadConfigFeedAd(scene: KsScene, listener: FeedAdListener)

    fun loadInterstitialAd(scene: KsScene, listener: InterstitialAdListener)

    interface RewardVideoAdListener {
        fun onError(code: Int, msg: String)
        fun onRewardVideoResult(adList: MutableList<out KsRewardVideoAd>?)
        fun onRewardVideoAdLoad(adList: MutableList<out KsRewardVideoAd>?)
    }

    interface SplashScreenAdListener {
        fun onError(code: Int, msg: String)
        fun onRequestResult(adNumber: Int)
        fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?)
    }

    interface FeedAdListener {
        fun onError(code: Int, msg: String)
        fun onFeedAdLoad(adlist: MutableList<out KsFeedAd>?)
    }

    interface InterstitialAdListener {
        fun onError(code: Int, msg: String)
        fun onRequestResult(adNumber: Int)
        fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?)
    }
}

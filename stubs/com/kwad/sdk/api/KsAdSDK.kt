// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * 初始化后每次加载都在主线程回调广告；未初始化或被测试标记为无填充的广告位回调 onError。
 */
object KsAdSDK {
    const val CODE_NOT_INIT = -1
    const val CODE_NO_FILL = -2

    private var context: Context? = null
    private val unfilledIds = HashSet<Long>()

    @JvmStatic
    fun init(context: Context, appId: String): Boolean {
        if (appId.isEmpty()) return false
        this.context = context.applicationContext ?: context
        return true
    }

    @JvmStatic
    fun getLoadManager(): KsLoadManager = Loader

    /** 测试用：标记某广告位无填充 */
    @JvmStatic
    fun setUnfilled(posId: Long, unfilled: Boolean) {
        if (unfilled) unfilledIds.add(posId) else unfilledIds.remove(posId)
    }

    /** 测试用：回到未初始化、全部填充的状态 */
    @JvmStatic
    fun reset() {
        context = null
        unfilledIds.clear()
    }

    internal fun post(delayMillis: Long = 0, task: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable { task() }, delayMillis)
    }

    /**
     * Fill depends only on setUnfilled, read when the load is called, and the ads are built
     * locally, where the real SDK asks its server.
     */
    private fun answer(scene: KsScene, onError: (Int, String) -> Unit, onLoad: (Context) -> Unit) {
        val ctx = context
        val filled = scene.posId !in unfilledIds
        post {
            when {
                ctx == null -> onError(CODE_NOT_INIT, "KsAdSDK not initialised")
                !filled -> onError(CODE_NO_FILL, "no ad for ${scene.posId}")
                else -> onLoad(ctx)
            }
        }
    }

    private object Loader : KsLoadManager {
        override fun loadRewardVideoAd(scene: KsScene, listener: KsLoadManager.RewardVideoAdListener) =
            answer(scene, listener::onError) {
                val ads = arrayListOf(KsRewardVideoAd())
                listener.onRewardVideoResult(ads)
                listener.onRewardVideoAdLoad(ads)
            }

        override fun loadSplashScreenAd(scene: KsScene, listener: KsLoadManager.SplashScreenAdListener) =
            answer(scene, listener::onError) {
                listener.onRequestResult(1)
                listener.onSplashScreenAdLoad(KsSplashScreenAd())
            }

        override fun loadConfigFeedAd(scene: KsScene, listener: KsLoadManager.FeedAdListener) =
            answer(scene, listener::onError) { ctx ->
                listener.onFeedAdLoad((1..scene.adNum).mapTo(ArrayList<KsFeedAd>()) { KsFeedAd(ctx) })
            }

        override fun loadInterstitialAd(scene: KsScene, listener: KsLoadManager.InterstitialAdListener) =
            answer(scene, listener::onError) {
                listener.onRequestResult(1)
                listener.onInterstitialAdLoad(arrayListOf(KsInterstitialAd()))
            }
    }
}

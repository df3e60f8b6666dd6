// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

import android.app.Activity

class KsRewardVideoAd {
    private var interaction: RewardAdInteractionListener? = null

    /**
     * This listener is dropped, so none of its callbacks ever fire.
     */
    fun setInnerAdInteractionListener(listener: KsInnerAd.KsInnerAdInteractionListener?) {}

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?) {
        interaction = listener
    }

    fun setRewardPlayAgainInteractionListener(listener: RewardAdInteractionListener?) {}

    /** 在主线程播放完整个视频：开始、奖励、结束、关闭 */
    fun showRewardVideoAd(activity: Activity, config: KsVideoPlayConfig?) {
        // No video screen opens, unlike the real SDK, and the activity and config are ignored.
        KsAdSDK.post {
            interaction?.apply {
                onVideoPlayStart()
                onRewardVerify()
                onVideoPlayEnd()
                onPageDismiss()
            }
        }
    }

    interface RewardAdInteractionListener {
        fun onAdClicked()
        fun onPageDismiss()
        fun onVideoPlayError(code: Int, extra: Int)
        fun onVideoPlayEnd()
        fun onVideoSkipToEnd(playDuration: Long)
        fun onVideoPlayStart()
        fun onRewardVerify()
        fun onExtraRewardVerify(extraRewardType: Int)
        fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int)
    }
}

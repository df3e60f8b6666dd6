/*
 * Fallback link of the reward-video chain. It relays events the same way as
 * KSRewardVideoChainHandler but uses the ksRewardVideoNormal code id that AdChainHelper passes in.
 * AdChainHelper sets no next on it, so its error is the one the caller finally sees.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

class KSRewardVideoNormalChainHandler(codeId: Long) :
    RewardVideoChainHandler(codeId) {
    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application
    ) {
        KSAdPlug.instance?.requestRewardAd(
            codeId, context, context, object : RewardVideoAdCallBack() {
                override fun onReward() {
                    KLog.d("快手激励视频奖励领取成功")
                    callBack.onReward()
                }

                override fun onClose() {
                    callBack.onClose()
                }

                override fun onError(errorMessage: String) {
                    KLog.d("快手激励视频请求失败，请求下一个广告主的广告：${errorMessage}")
                    when {
                        // If both links fail, callBack.onError gets this second message, and the
                        // first link's message only reaches the log.
                        next != null -> next!!.handleRequest(context, callBack, application)
                        else -> callBack.onError(errorMessage)
                    }
                }

                override fun onAdShow() {
                    KLog.d("快手激励视频请求成功")
                    callBack.onAdShow()
                }

                override fun onAdClicked() {
                }
            })
    }
}

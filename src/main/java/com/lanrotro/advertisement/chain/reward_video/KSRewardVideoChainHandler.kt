/*
 * First link of the reward-video chain. It asks KSAdPlug.requestRewardAd for an ad with the
 * ksRewardVideo code id and relays reward, close and show events to the caller's callback. An
 * error moves the request to next with the same activity, callback and application.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

class KSRewardVideoChainHandler(codeId: Long) : RewardVideoChainHandler(codeId) {
    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application
    ) {
        // The activity is passed as both context arguments. application is not used by this
        // request and is kept only for next.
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

package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.chain.BaseChainHandler

/**
 * One step of a reward video fallback chain, requesting the codeId slot.
 */
abstract class RewardVideoChainHandler(val codeId: Long) :
    BaseChainHandler<RewardVideoChainHandler>() {
    abstract fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application
    )
}

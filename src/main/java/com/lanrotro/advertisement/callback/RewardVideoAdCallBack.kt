/*
 * Open listener for a reward video request, with separate events for reward, close, show, click
 * and error.
 */
package com.lanrotro.advertisement.callback

/**
 * 激励视频广告回调，成员默认空实现
 */
open class RewardVideoAdCallBack {
    open fun onReward() {}

    open fun onClose() {}

    open fun onError(errorMessage: String) {}

    open fun onAdShow() {}

    open fun onAdClicked() {}
}

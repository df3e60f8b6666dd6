/*
 * Interface a caller implements to follow a splash ad as it is shown, clicked, dismissed, or fails
 * with a message.
 */
package com.lanrotro.advertisement.callback

/**
 * 开屏广告回调
 */
interface SplashAdCallBack {
    fun onAdDismissed()

    fun onAdShow()

    fun onAdClicked()

    fun onError(errorMessage: String)
}

/*
 * Listener a caller supplies to hear that a banner ad showed or failed with a message.
 */
package com.lanrotro.advertisement.callback

/**
 * 横幅广告回调
 */
interface BannerCallBack {
    fun onAdShow()

    fun onError(errorMessage: String)
}

/*
 * Base type for splash ad chain links: each subclass implements handleRequest, and
 * BaseChainHandler, typed to this class, lets it link to a next SplashChainHandler for fallback.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.BaseChainHandler

abstract class SplashChainHandler : BaseChainHandler<SplashChainHandler>() {
    abstract fun handleRequest(
        activity: Activity,
        adContainer: ViewGroup,
        callback: SplashAdCallBack
    )
}

// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

import android.app.Activity

class KsInterstitialAd {
    private var interaction: AdInteractionListener? = null

    fun setAdInteractionListener(listener: AdInteractionListener?) {
        interaction = listener
    }

    fun showInterstitialAd(activity: Activity, config: KsVideoPlayConfig?) {
        interaction?.onAdShow()
    }

    interface AdInteractionListener {
        fun onAdClicked()
        fun onAdShow()
        fun onAdClosed()
        fun onPageDismiss()
        fun onVideoPlayError(code: Int, extra: Int)
        fun onVideoPlayEnd()
        fun onVideoPlayStart()
        fun onSkippedAd()
    }
}

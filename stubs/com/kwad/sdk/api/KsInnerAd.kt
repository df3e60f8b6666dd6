// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

interface KsInnerAd {
    val type: Int

    interface KsInnerAdInteractionListener {
        fun onAdClicked(ksInnerAd: KsInnerAd)
        fun onAdShow(ksInnerAd: KsInnerAd)
    }
}

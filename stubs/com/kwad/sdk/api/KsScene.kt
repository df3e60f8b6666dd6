// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

class KsScene internal constructor(val posId: Long, val adNum: Int) {

    class Builder(private val posId: Long) {
        private var adNum = 1

        fun screenOrientation(orientation: Int) = this

        fun rewardCallbackExtraData(extraData: Map<String, String>?) = this

        fun width(width: Int) = this

        fun height(height: Int) = this

        fun adNum(adNum: Int) = apply { this.adNum = adNum }

        fun build() = KsScene(posId, adNum)
    }
}

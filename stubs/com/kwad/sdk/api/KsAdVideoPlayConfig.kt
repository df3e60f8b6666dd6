// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

class KsAdVideoPlayConfig internal constructor() {

    class Builder {
        fun dataFlowAutoStart(autoStart: Boolean) = this

        fun videoAutoPlayType(type: Int) = this

        fun build() = KsAdVideoPlayConfig()
    }
}

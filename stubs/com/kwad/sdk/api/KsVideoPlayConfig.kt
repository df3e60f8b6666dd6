// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

class KsVideoPlayConfig internal constructor() {

    class Builder {
        fun showLandscape(showLandscape: Boolean) = this

        fun videoSoundEnable(enable: Boolean) = this

        fun build() = KsVideoPlayConfig()
    }
}

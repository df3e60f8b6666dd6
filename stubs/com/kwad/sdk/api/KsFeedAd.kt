// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

import android.content.Context
import android.view.View
import android.widget.TextView

class KsFeedAd(private val context: Context) {
    private var interaction: AdInteractionListener? = null

    fun setAdInteractionListener(listener: AdInteractionListener?) {
        interaction = listener
    }

    /**
     * The config is ignored here; the real SDK uses it for the feed ad's video playback.
     */
    fun setVideoPlayConfig(config: KsAdVideoPlayConfig?) {}

    fun render(listener: AdRenderListener?) {
        val view = TextView(context).apply {
            text = "广告"
            setOnClickListener { interaction?.onAdClicked() }
        }
        listener?.onAdRenderSuccess(view)
    }

    interface AdInteractionListener {
        fun onAdClicked()
        fun onAdShow()
        fun onDislikeClicked()
        fun onDownloadTipsDialogShow()
        fun onDownloadTipsDialogDismiss()
    }

    interface AdRenderListener {
        fun onAdRenderFailed(code: Int, msg: String)
        fun onAdRenderSuccess(view: View)
    }
}

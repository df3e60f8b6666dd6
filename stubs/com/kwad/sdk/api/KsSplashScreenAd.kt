// Stand-in for the Kuaishou ad SDK (not the real SDK): an ad service, here a local stand-in.
package com.kwad.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class KsSplashScreenAd {

    /** “广告”文字加一个跳过按钮；附着到窗口时开始展示，SHOW_MILLIS 后结束 */
    fun getView(context: Context, listener: SplashScreenAdInteractionListener?): View? {
        // No ad content is loaded or played: the view is two text labels, the show lasts a fixed
        // SHOW_MILLIS, and onAdShowError and the download-tip callbacks are never fired.
        var started = false
        var ended = false
        val end = Runnable {
            if (!ended) {
                ended = true
                listener?.onAdShowEnd()
            }
        }
        val handler = Handler(Looper.getMainLooper())
        val root = FrameLayout(context)
        root.addView(TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setOnClickListener { listener?.onAdClicked() }
        }, FrameLayout.LayoutParams(-1, -1))
        root.addView(TextView(context).apply {
            text = "跳过"
            tag = SKIP_TAG
            setOnClickListener {
                if (!ended) {
                    ended = true
                    handler.removeCallbacks(end)
                    listener?.onSkippedAd()
                }
            }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (started) return
                started = true
                listener?.onAdShowStart()
                handler.postDelayed(end, SHOW_MILLIS)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(end)
            }
        })
        return root
    }

    interface SplashScreenAdInteractionListener {
        fun onAdClicked()
        fun onAdShowError(code: Int, extra: String)
        fun onAdShowEnd()
        fun onAdShowStart()
        fun onSkippedAd()
        fun onDownloadTipsDialogShow()
        fun onDownloadTipsDialogDismiss()
        fun onDownloadTipsDialogCancel()
    }

    companion object {
        const val SKIP_TAG = "ks_splash_skip"
        const val SHOW_MILLIS = 3000L
    }
}

/*
 * Feed ad link that asks KSAdPlug for a feed ad in the codeId slot at the given width, wrapping
 * the caller's callback in its own. A loaded list and the click, dismiss and dislike events are
 * passed on to the caller. On error, the same context, width, isDialog and callback go to next,
 * and the caller hears the error only from the last link. If KSAdPlug.instance is null, the ?.
 * call skips the request and the caller receives nothing.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity
import android.view.View

import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

import java.util.ArrayList

/**
 * Second link of the info flow chain, built from ksInfoNormal. Its body matches KSInfoChainHandler.
 */
class KSInfoNormalChainHandler(codeId: Long) :
    InfoChainHandler(codeId) {
    override fun handleRequest(
        context: Activity,
        width: Int,
        isDialog: Boolean,
        callback: FlowAdCallBack
    ) {
        KSAdPlug.instance?.feedAd(context = context,
            codeId,
            width,
            object : FlowAdCallBack() {
                override fun onError(errorMessage: String) {
                    super.onError(errorMessage)
                    KLog.d("快手竞价信息流广告请求失败，请求下一个广告主的广告:${errorMessage}")
                    // Example with links A then B: A fails and calls B, then B fails with next
                    // null. The caller gets B's message, and A's message appears only in the log.
                    when {
                        next != null -> next!!.handleRequest(
                            context,
                            width,
                            isDialog,
                            callback
                        )
                        else -> callback.onError(errorMessage)
                    }
                }

                override fun onKsFeedAdLoad(adList: ArrayList<KsFeedAd>) {
                    callback.onKsFeedAdLoad(adList)
                    KLog.d("快手竞价信息流广告请求成功")
                }

                override fun onAdViewLoad(adViews: ArrayList<View>) {
                }

                override fun onAdDismissed() {
                    callback.onAdDismissed()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    callback.onAdClicked()
                }

                override fun onDisLikeShow() {
                    super.onDisLikeShow()
                    callback.onDisLikeShow()
                }

                override fun onDisLikeSelected(view: View, enforce: Boolean) {
                    super.onDisLikeSelected(view, enforce)
                }

                override fun onKsDisLikeShow(feedAd: KsFeedAd) {
                    super.onKsDisLikeShow(feedAd)
                    callback.onKsDisLikeShow(feedAd)
                }
            })
    }
}

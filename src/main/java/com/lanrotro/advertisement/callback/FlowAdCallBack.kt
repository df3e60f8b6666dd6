/*
 * Open feed ad listener. KSInfoNormalChainHandler hands a subclass of it to the ad plugin and
 * relays events from it into the caller's own FlowAdCallBack.
 */
package com.lanrotro.advertisement.callback

import android.view.View
import com.kwad.sdk.api.KsFeedAd

/**
 * 信息流广告回调，成员默认空实现
 */
open class FlowAdCallBack {
    open fun onError(errorMessage: String) {}

    open fun onKsFeedAdLoad(adList: ArrayList<KsFeedAd>) {}

    open fun onAdViewLoad(adViews: ArrayList<View>) {}

    open fun onAdDismissed() {}

    open fun onAdClicked() {}

    open fun onDisLikeShow() {}

    open fun onDisLikeSelected(view: View, enforce: Boolean) {}

    open fun onKsDisLikeShow(feedAd: KsFeedAd) {}
}

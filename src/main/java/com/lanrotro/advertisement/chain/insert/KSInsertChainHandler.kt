/*
 * Insert ad link that requests an interstitial for codeId through KSAdPlug. On error, it hands the
 * same context, isDialog and callback to next, and only the last link reports to the caller. If
 * KSAdPlug.instance is null, nothing is requested and no callback runs.
 */
package com.lanrotro.advertisement.chain.insert

import android.app.Activity

import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

/**
 * First insert link, built from ksFeedAd. Its body matches KSInsertNormalChainHandler.
 */
class KSInsertChainHandler(codeId: Long) : InsertChainHandler(codeId) {
    override fun handleRequest(context: Activity, isDialog: Boolean, callback: InsertAdCallBack) {
        KSAdPlug.instance?.requestInterstitialAd(codeId,
            context,
            object : InsertAdCallBack() {
                override fun onAdShow() {
                    KLog.d("快手目标价插屏广告请求成功")
                }

                override fun onError(errorMessage: String) {
                    KLog.d("快手目标价插屏广告请求失败，请求下一个广告主的广告:${errorMessage}")
                    when {
                        // isDialog is not read here. It is only carried along for the next link.
                        next != null -> next!!.handleRequest(context, isDialog, callback)
                        else -> callback.onError(errorMessage)
                    }
                }

                override fun onAdClicked() {
                }
            })

    }
}

/*
 * Requests an interstitial ad with its codeId through KSAdPlug.requestInterstitialAd.
 * AdChainHelper sets it as the fallback after KSInsertChainHandler. Show and click events are only
 * logged or ignored here, so the caller's InsertAdCallBack hears only of failure.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity

import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.chain.insert.InsertChainHandler
import com.lanrotro.advertisement.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

class KSInsertNormalChainHandler(codeId: Long) : InsertChainHandler(codeId) {
    override fun handleRequest(context: Activity, isDialog: Boolean, callback: InsertAdCallBack) {
        KSAdPlug.instance?.requestInterstitialAd(codeId,
            context,
            object : InsertAdCallBack() {
                override fun onAdShow() {
                    KLog.d("快手目标价插屏广告请求成功")
                }

                override fun onError(errorMessage: String) {
                    KLog.d("快手竞价插屏广告请求失败，请求下一个广告主的广告:${errorMessage}")
                    when {
                        // AdChainHelper gives this handler no next, so in that chain the error
                        // goes straight to callback.
                        next != null -> next!!.handleRequest(context, isDialog, callback)
                        else -> callback.onError(errorMessage)
                    }
                }

                override fun onAdClicked() {
                }
            })

    }
}

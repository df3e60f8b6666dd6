package com.lanrotro.advertisement.chain.info

import android.app.Activity
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.chain.BaseChainHandler

/**
 * One step of an info flow fallback chain, requesting the codeId slot.
 */
abstract class InfoChainHandler(val codeId: Long) : BaseChainHandler<InfoChainHandler>() {
    abstract fun handleRequest(
        context: Activity,
        width: Int,
        isDialog: Boolean,
        callback: FlowAdCallBack
    )
}

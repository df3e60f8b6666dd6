package com.lanrotro.advertisement.chain.insert

import android.app.Activity
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.chain.BaseChainHandler

/**
 * One step of an insert ad fallback chain, requesting the codeId slot.
 */
abstract class InsertChainHandler(val codeId: Long) : BaseChainHandler<InsertChainHandler>() {
    abstract fun handleRequest(context: Activity, isDialog: Boolean, callback: InsertAdCallBack)
}

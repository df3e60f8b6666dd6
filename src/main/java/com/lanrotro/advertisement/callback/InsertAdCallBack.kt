/*
 * Open insert ad listener. KSInsertChainHandler subclasses it to watch one request and uses
 * onError to move to the next link.
 */
package com.lanrotro.advertisement.callback

/**
 * 插屏广告回调，成员默认空实现
 */
open class InsertAdCallBack {
    open fun onAdShow() {}

    open fun onError(errorMessage: String) {}

    open fun onAdClicked() {}
}

/*
 * Interface a caller implements to receive loaded info-flow ad views or an error message.
 */
package com.lanrotro.advertisement.callback

import android.view.View

/**
 * 信息流广告（字符串代码位）回调
 */
interface InfoFlowAdCallBack {
    fun onAdViewLoad(adViews: List<View>)

    fun onError(errorMessage: String)
}

package com.lanrotro.basicmodule.base.mvvm

import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.lanrotro.log.KLog

/**
 * launchOnlyResult 的默认错误处理：把错误信息发给 showMsg 并打印日志
 */
internal fun launchOnlyResultErrorHandler(viewModel: BaseViewModel): (ResponseThrowable) -> Unit = {
    viewModel.showMsg.postValue(it.errMsg)
    KLog.d("error_OK", it.errMsg)
}

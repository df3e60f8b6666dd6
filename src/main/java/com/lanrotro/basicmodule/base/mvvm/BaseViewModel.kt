/*
 * Base view model exposing loading and message LiveData. launchOnlyResult runs a request in
 * viewModelScope and routes the outcome to success or error.
 */
package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val showMsg = MutableLiveData<String>()

    /**
     * 在 viewModelScope 中执行 block：isSuccess 时回调 success(data)，否则或抛出异常时回调 error。
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseResult<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = launchOnlyResultErrorHandler(this),
        isShowDialog: Boolean = true
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly. The finally
            // block turns the flag off on every outcome.
            if (isShowDialog) showLoading.value = true
            try {
                val result = block()
                // Exceptions thrown by success itself are caught below and reported through error
                // as well.
                if (result.isSuccess) success(result.data) else error(ResponseThrowable(result.ret, result.msg))
            } catch (e: Exception) {
                error(ResponseThrowable(e))
            } finally {
                if (isShowDialog) showLoading.value = false
            }
        }
    }
}

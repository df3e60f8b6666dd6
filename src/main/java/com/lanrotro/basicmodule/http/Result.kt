/*
 * Wraps a request outcome: Success carries data, and Error carries a ResponseThrowable typed as
 * Nothing.
 */
package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.http.error.ResponseThrowable

/** LiveData 接口的结果：成功带 data，失败带 ResponseThrowable */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: ResponseThrowable) : Result<Nothing>()
}

/*
 * Carries a failure code and message; wrapping a throwable uses ERROR_UNKNOWN, with toString as
 * the message when getMessage is null.
 */
package com.lanrotro.basicmodule.http.error

/** 请求失败：code 为服务端 ret（网络或解析异常为 ERROR_UNKNOWN），errMsg 为提示 */
class ResponseThrowable(val code: Int, val errMsg: String?, cause: Throwable? = null) : Exception(errMsg, cause) {
    constructor(e: Throwable) : this(ERROR_UNKNOWN, e.message ?: e.toString(), e)

    companion object {
        const val ERROR_UNKNOWN = 1000
        const val LOGIN_EXPIRED = 401
    }
}

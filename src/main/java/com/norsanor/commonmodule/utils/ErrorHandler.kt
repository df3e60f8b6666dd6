/*
 * Routes a request error to the screen. A 401 code also wipes the stored user, then the message is
 * posted, so the caller may be on any thread.
 */
package com.norsanor.commonmodule.utils

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.norsanor.commonmodule.sp.user.SpUser

object ErrorHandler {
    /** 显示错误信息；登录过期时清除本地用户 */
    @JvmStatic
    fun errorClearUser(e: ResponseThrowable, showMsg: MutableLiveData<String>) {
        if (e.code == ResponseThrowable.LOGIN_EXPIRED) SpUser.clear()
        showMsg.postValue(e.errMsg)
    }
}

/*
 * Loads the customer-service contact and sends feedback through MineRepository, exposing the
 * results as LiveData. getQqIndex uses the base launchOnlyResult helper and posts only the contact
 * info. doFeedBack runs its own coroutine, so the whole BaseResult, failures included, reaches the
 * activity. Errors from both go through ErrorHandler.errorClearUser with showMsg.
 */
package com.elletra.mod_main.module.customerservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import kotlinx.coroutines.launch
import java.util.HashMap

class CustomerServiceViewModel : BaseViewModel() {

    private val repository: MineRepository by lazy { MineRepository.instance }

    val qqIndexResult = MutableLiveData<QqInfo>()

    fun getQqIndex() {
        launchOnlyResult({
            // The request carries no fields of its own; signToken is applied to an empty map.
            val params = ParamTokenUtil.signToken(HashMap())
            repository.qqIndex(params)
        }, {
            qqIndexResult.postValue(it)
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }

    val feedback = MutableLiveData<BaseResult<Any>>()

    /** Posts the whole result (the activity reads ret); a failure also goes to showMsg. */
    fun doFeedBack(type: Int, content: String, phone: String) {
        viewModelScope.launch {
            // Set on the main thread, since viewModelScope launches on the main dispatcher. The
            // finally block clears it on success, failure and exception alike.
            showLoading.value = true
            try {
                val params = HashMap<String, Any>()
                params["type"] = type
                params["content"] = content
                params["phone"] = phone
                val result = repository.feedback(ParamTokenUtil.signToken(params))
                feedback.postValue(result)
                if (!result.isSuccess()) {
                    ErrorHandler.errorClearUser(ResponseThrowable(result.ret, result.msg), showMsg)
                }
            } catch (e: Exception) {
                ErrorHandler.errorClearUser(ResponseThrowable(e), showMsg)
            } finally {
                showLoading.value = false
            }
        }
    }
}

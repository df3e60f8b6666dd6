/*
 * Fetches the signed-in user's profile, signed with MD5Util.sign, and publishes it through
 * personalInfo, sending failures to ErrorHandler.
 */
package com.elletra.mod_main.module.main

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.MD5Util

class MineViewModel : BaseViewModel() {

    private val repository: MineRepository by lazy { MineRepository.instance }
    val personalInfo = MutableLiveData<PersonalInfoBean>()
    fun getUserInfo() {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            // Both user_id and token come from the SpUser record, which is read once for each
            // field.
            paramMap["user_id"] = SpUser.getUserInfo().user_id
            paramMap["token"] = SpUser.getUserInfo().token
            val params = MD5Util.sign(paramMap)
            repository.getPersonalInfo(params)
        }, {
            // Assigning value rather than calling postValue requires this callback to run on the
            // main thread.
            personalInfo.value = it.profile
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }

}

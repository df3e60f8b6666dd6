/*
 * Wraps the friend, notice and VIP endpoints of MineRepository for a screen. Each public method
 * launches a coroutine in viewModelScope, builds a HashMap of request fields, signs it, calls one
 * repository method and publishes the outcome through a MutableLiveData field that the screen
 * observes. A failure reported by the server shows result.msg in a toast, and a thrown exception
 * shows its message, so errors never reach the observers as values. Calls share only the lazily
 * built repository, and their coroutines are cancelled with viewModelScope when the ViewModel is
 * cleared.
 */
package com.elletra.mod_main.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.launch
import java.util.HashMap

class MainFViewModel : BaseViewModel() {

    /**
     * Built on first use and then shared by every request below.
     */
    private val repository: MineRepository by lazy { MineRepository() }

    val inviteResult = MutableLiveData<Boolean>()
    val friendListResult = MutableLiveData<List<FriendInfo>>()
    val deleteFriendResult = MutableLiveData<Boolean>()
    val noticeResult = MutableLiveData<Int>()
    val testVipSwitch = MutableLiveData<VipTestSwitchBean>()
    val getTestVip = MutableLiveData<Boolean>()

    fun checkNotice() {
        viewModelScope.launch {

            try {
                val params = ParamTokenUtil.signToken(HashMap())
                val result = repository.checkNotice(params)
                if (result.isSuccess()) {
                    // postValue hands the Int to the main thread, so if values are posted in quick
                    // succession observers may see only the latest.
                    noticeResult.postValue(result.data)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                // If the exception has no message, toString on null gives the text "null", and
                // that is what gets toasted.
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    fun testVipSwitch(){
        viewModelScope.launch {
            try {
                // Signed with ParamUtil.sign rather than the token variant the other requests use.
                // A non-success result shows no toast, so observers simply receive nothing.
                val params = ParamUtil.sign(HashMap())
                val result = repository.testVipSwitch(params)
                if (result.isSuccess()) {
                    testVipSwitch.postValue(result.data)
                } 
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }


    fun getTestVip() {
        viewModelScope.launch {

            try {
                val params = ParamTokenUtil.signToken(HashMap())
                val result = repository.getTestVip(params)
                if (result.isSuccess()) {
                    // Only a success signal; the response data is not forwarded.
                    getTestVip.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }


    fun bindUMeng(device_token:String){
        viewModelScope.launch { 
            try {
                val params = HashMap<String, Any>()
                params["device_token"] = device_token
                val p = ParamTokenUtil.signToken(params)
                // The success flag is read but not used, and no LiveData is updated, so nothing
                // reports the outcome.
                repository.bindUMeng(p).isSuccess()
            } catch (e: Exception) {
                // binding failures are silently ignored
            }
        }
    }


    fun deleteFriend(id: Int) {
        viewModelScope.launch { 
            try {
                val params = HashMap<String,Any>()
                params["id"] = id
                val p = ParamTokenUtil.signToken(params)
                val result = repository.deleteFriend(p)
                if (result.isSuccess()) {
                        deleteFriendResult.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }


    fun modifyNickName(nickName: String, id: Int) {
        viewModelScope.launch { 
            try {
                val params = HashMap<String,Any>()
                params["id"] = id
                params["nickname"] = nickName
                val p = ParamTokenUtil.signToken(params)
                val result = repository.modifyNickName(p)
                if (result.isSuccess()) {
                    // Success posts to deleteFriendResult, so an observer of that field fires for
                    // both deletions and nickname changes.
                    deleteFriendResult.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }


    fun inviteFriend(phone: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["mobile"] = phone
                val p = ParamTokenUtil.signToken(params)
                val result = repository.inviteFriend(p)
                if (result.isSuccess()) {
                    // The data is cast to Boolean, so null or non-Boolean data throws and the
                    // catch below turns it into a toast. The two branches together post exactly
                    // the value of data.
                    if (result.data as Boolean) {
                        inviteResult.postValue(true)
                    } else {
                        inviteResult.postValue(false)
                    }
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }


    fun getFriendList() {
        // Here the request, success and error blocks go to launchOnlyResult, which is inherited
        // from BaseViewModel. The success block posts mList unchanged.
        launchOnlyResult({
            val params = ParamTokenUtil.signToken(HashMap())
            repository.getFriendList(params)
        }, { mList ->
            friendListResult.postValue(mList)
        }, {
            // Errors go to ErrorHandler.errorClearUser together with showMsg instead of being
            // toasted here.
            ErrorHandler.errorClearUser(it, showMsg)
        }
        )
    }
}

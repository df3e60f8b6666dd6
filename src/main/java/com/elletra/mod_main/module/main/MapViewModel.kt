/*
 * Sends the map screen's requests through the shared MineRepository and publishes each outcome on
 * its own LiveData field for observers. Each method builds a parameter map, signs it and passes it
 * to the repository. Three methods use launchOnlyResult from the base class, with a request block,
 * a success callback and an error callback that hands failures to ErrorHandler with showMsg. The
 * VIP switch query launches its own coroutine instead and uses a different signer.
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
import kotlinx.coroutines.launch

class MapViewModel : BaseViewModel() {

    /**
     * Created on first use, so every method in this view model calls the same repository instance.
     */
    private val repository: MineRepository by lazy { MineRepository.instance }

    val addPositionResult = MutableLiveData<Boolean>()

    /**
     * Observers see true only after a success; a failure posts nothing.
     */
    fun addPosition(lat: String, lon: String, address: String) {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap["lat"] = lat
            paramMap["lon"] = lon
            paramMap["address"] = address
            val params = ParamTokenUtil.signToken(paramMap)
            repository.addPosition(params)
        }, {
            addPositionResult.postValue(true)
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }

    val friendListResult = MutableLiveData<List<FriendInfo>>()

    fun getFriendList() {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            // The map starts empty before signing, so the request carries only what signToken
            // adds.
            val params = ParamTokenUtil.signToken(paramMap)
            repository.getFriendList(params)
        }, {
            friendListResult.postValue(it)
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }


    val getTestVip = MutableLiveData<Boolean>()

    /**
     * The response content is discarded; success alone posts true.
     */
    fun getTestVip() {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            val params = ParamTokenUtil.signToken(paramMap)
            repository.getTestVip(params)
        }, {
            getTestVip.postValue(true)
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }


    val testVipSwitch = MutableLiveData<VipTestSwitchBean>()

    fun testVipSwitch() {
        viewModelScope.launch {
            try {
                val paramMap = HashMap<String, Any>()
                // This request is signed with ParamUtil.sign rather than ParamTokenUtil.signToken.
                val params = ParamUtil.sign(paramMap)
                val data = repository.testVipSwitch(params)
                // A reply that is not a success posts nothing, so observers keep the previous
                // value.
                if (data.isSuccess()) {
                    testVipSwitch.postValue(data.data)
                }
            } catch (e: Exception) {
                // A failed request leaves the switch value unchanged
            }
        }
    }


}

/*
 * Fetches one friend's track points between two times and posts them to locationListResult. The
 * request map holds id, start_time and end_time, is signed with ParamTokenUtil, and goes through
 * launchOnlyResult. Failures reach showMsg via ErrorHandler.errorClearUser.
 */
package com.elletra.mod_main.module.map

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class MapAViewModel : BaseViewModel() {

    private val repository: MineRepository by lazy { MineRepository.instance }

    val locationListResult = MutableLiveData<List<LocationInfo>>()

    /** Times are "yyyy-MM-dd HH:mm:ss", as MapActivity's header shows them. */
    fun getLocationList(id: String, startTime: String, endTime: String) {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap["id"] = id
            paramMap["start_time"] = startTime
            paramMap["end_time"] = endTime
            val params = ParamTokenUtil.signToken(paramMap)
            repository.getLocationList(params)
        }, {
            // postValue lets the result be set from whichever thread the helper calls back on.
            locationListResult.postValue(it)
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }
}

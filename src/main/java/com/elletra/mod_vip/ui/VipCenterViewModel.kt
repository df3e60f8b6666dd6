/*
 * Loads VIP prices, the user profile and the pay configuration, creates pay orders and checks
 * order status for the VIP center screen, publishing each outcome through LiveData. Most requests
 * build a map of the stored user id and token, sign it, and call the shared repository inside the
 * view model's scope, with failures sent to showMsg. Order status instead runs through a switchMap
 * over a trigger LiveData. For that reason queryOrderStatus must fill the parameter map before the
 * trigger fires, and a request is only made while queryOrderStatusResult is observed.
 */
package com.elletra.mod_vip.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.sp.user.SpUser
import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.http.VipRemoteRepository
import com.elletra.mod_vip.http.VipService
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ParamUtil

import java.util.HashMap

import kotlinx.coroutines.launch

class VipCenterViewModel : BaseViewModel(){

    private val repository by lazy {
        VipRemoteRepository.getInstance()
    }

    //获取vip价格列表
    val vipPriceBean = MutableLiveData<List<VipPriceBean>>()
    fun getVipPrice(){
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any?>()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                // The map is signed with MD5Util here, while the order and pay-config calls use
                // ParamUtil.
                val result = repository.getVipPrice(MD5Util.sign(map))
                if (result.isSuccess) {
                    vipPriceBean.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            }catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    //获取用户信息
    val personalInfoBean = MutableLiveData<PersonalInfoBean?>()
    fun getPersonalInfo() {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any?>()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val result = repository.getPersonalInfo(MD5Util.sign(map))
                if (result.isSuccess) {
                    // Only the nested profile is published, not the whole response body.
                    personalInfoBean.value = result.data.profile
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    //查询订单状态
    private val orderStatusMap = HashMap<String, Any?>()
    private val toQueryOrderStatus = MutableLiveData<Boolean>()
    var queryOrderStatusResult: LiveData<Result<OrderStatusBean>> =
        Transformations.switchMap(toQueryOrderStatus) {
            RetrofitUtils.getService(VipService::class.java)
                .queryOrderStatus(MD5Util.sign(orderStatusMap))
        }
    fun queryOrderStatus(goodsId: String) {
        // Cleared first so that no key from an earlier query carries over.
        orderStatusMap.clear()
        orderStatusMap["goods_id"] = goodsId
        orderStatusMap["user_id"] = SpUser.getUserInfo().user_id
        orderStatusMap["token"] = SpUser.getUserInfo().token
        // Set last, after the map is filled. Setting true again still fires the switchMap, and
        // like any setValue it must run on the main thread.
        toQueryOrderStatus.value = true
    }

    //VIP中心的支付接口
    val clPayPathResult = MutableLiveData<OrderBean?>()
    fun getPayOrder(method: String, paytype: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any?>()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            map["paytype"] = paytype
            // The path is empty and the method name becomes the query, so a method of X gives
            // V1.X.
            repository.getBasePayOrder("", "V1.$method", ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    //获取支付配置
    val payConfigResult = MutableLiveData<PayConfigBean?>()
    fun getPayConfig() {
        viewModelScope.launch {
            try {
                // An empty map is signed, so this request carries no user id or token.
                val result = repository.getPayConfig(ParamUtil.sign(HashMap<String, Any?>()))
                if (result.isSuccess) {
                    // Unlike the other calls here, this uses postValue. Only a successful result
                    // is published, and a failure leaves payConfigResult unchanged.
                    payConfigResult.postValue(result.data)
                }
            } catch (e: Exception) {
                // failures are ignored here
            }
        }
    }
}

/*
 * Retrofit endpoints for the VIP screens. Personal info, price list, pay config and order creation
 * are suspend calls that return BaseResult directly. Order status returns LiveData<Result>, which
 * Retrofit can only produce through a call adapter that builds LiveData. Every call sends its
 * parameters as a map in the request body.
 */
package com.elletra.mod_vip.http

import androidx.lifecycle.LiveData
import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import com.norsanor.commonmodule.bean.UserProfileBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VipService {

    @POST(VipAPI.PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any?>?): BaseResult<UserProfileBean>

    /**
     * Each VipPriceBean's id is what VipCenterActivity later sends when it queries order status.
     */
    @POST(VipAPI.VIP_PRICE)
    suspend fun getVipPrice(@Body map: HashMap<String, Any?>?): BaseResult<List<VipPriceBean>>

    @POST(VipAPI.PAY_CONFIG)
    suspend fun getPayConfig(@Body map: HashMap<String, Any?>?): BaseResult<PayConfigBean>

    /** path "" resolves to the base url; query picks the action, e.g. "V1.Payway.AliPay" */
    @POST
    suspend fun getBasePayOrder(
        @Url path: String?,
        @Query("s") query: String?,
        @Body map: HashMap<String, Any?>?
    ): BaseResult<OrderBean>

    @POST(VipAPI.ORDER_STATUS)
    fun queryOrderStatus(@Body map: HashMap<String, Any?>): LiveData<Result<OrderStatusBean>>
}

/*
 * Wraps the VIP Retrofit service behind one shared instance, so callers reach the profile, price,
 * pay-config and order endpoints through suspend calls. Each method passes its map straight to the
 * matching service method and returns the server's result wrapper as is. Signing the map is left
 * to the caller.
 */
package com.elletra.mod_vip.http

import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

import java.util.HashMap

class VipRemoteRepository {

    /**
     * Created on first use, so the service is not built until a request is made.
     */
    private val mService by lazy {
        RetrofitUtils.getService(VipService::class.java)
    }

    suspend fun getPersonalInfo(map: HashMap<String, Any?>?): BaseResult<UserProfileBean> {
        return mService.getPersonalInfo(map)
    }

    suspend fun getVipPrice(map: HashMap<String, Any?>?): BaseResult<List<VipPriceBean>> {
        return mService.getVipPrice(map)
    }

    suspend fun getPayConfig(map: HashMap<String, Any?>?): BaseResult<PayConfigBean> {
        return mService.getPayConfig(map)
    }

    suspend fun getBasePayOrder(
        path: String?,
        query: String?,
        map: HashMap<String, Any?>?
    ): BaseResult<OrderBean> {
        return mService.getBasePayOrder(path,query,map)
    }

    companion object{
        @Volatile
        private var netWorkRepository: VipRemoteRepository? = null

        fun getInstance():VipRemoteRepository{
            // Double-checked locking. The volatile field lets later callers skip the lock, and the
            // second null check inside it stops two threads that both saw null from creating two
            // instances.
            return netWorkRepository?: synchronized(this){
               netWorkRepository?:VipRemoteRepository().also {
                   netWorkRepository = it
               }
            }
        }
    }
}

/*
 * Wraps MineService as a process-wide singleton: instance is created once under double-checked
 * locking, and the Retrofit proxy is built lazily on the first request. Every method is a suspend
 * pass-through. It forwards the caller's map unchanged as the POST body and returns the BaseResult
 * as received, with no caching, retry or error handling, so Retrofit exceptions reach the caller's
 * coroutine.
 */
package com.elletra.mod_main.http.mine

import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.bean.NoticeBean
import com.elletra.mod_main.bean.NoticeListBean
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import java.util.HashMap

class MineRepository {

    companion object {
        @Volatile
        private var netWorkRepository: MineRepository? = null

        val instance: MineRepository
            get() {
                return netWorkRepository ?: synchronized(this) {
                    netWorkRepository ?: MineRepository().also { netWorkRepository = it }
                }
            }
    }

    /**
     * The proxy is built on first use through ApiServiceManager's Retrofit; lazy's default
     * synchronized mode keeps a single proxy even under concurrent first calls.
     */
    private val mService: MineService by lazy {
        ApiServiceManager.instance.mRetrofitManager.mRetrofit.create(MineService::class.java)
    }


    /**
     * The return type is inferred from MineService as BaseResult<UserProfileBean>.
     */
    suspend fun getPersonalInfo(map: HashMap<String, Any>) = mService.getPersonalInfo(map)

    suspend fun getNoticeList(map: HashMap<String, Any>): BaseResult<NoticeListBean> =
        mService.getNoticeList(map)

    suspend fun getNoticeDetail(map: HashMap<String, Any>): BaseResult<NoticeBean> =
        mService.getNoticeDetail(map)

    suspend fun deleteNotice(map: HashMap<String, Any>): BaseResult<Any> =
        mService.deleteNotice(map)

    suspend fun qqIndex(map: HashMap<String, Any>): BaseResult<QqInfo> =
        mService.qqIndex(map)

    suspend fun feedback(map: HashMap<String, Any>): BaseResult<Any> =
        mService.feedback(map)

    suspend fun cancelAccount(map: HashMap<String, Any>): BaseResult<Any> =
        mService.cancelAccount(map)

    suspend fun inviteFriend(map: HashMap<String, Any>): BaseResult<Boolean> =
        mService.inviteFriend(map)

    suspend fun getFriendList(map: HashMap<String, Any>): BaseResult<List<FriendInfo>> =
        mService.getFriendList(map)

    suspend fun agreeInvite(map: HashMap<String, Any>): BaseResult<Any> =
        mService.agreeInvite(map)

    suspend fun refuseInvite(map: HashMap<String, Any>): BaseResult<Any> =
        mService.refuseInvite(map)

    suspend fun addPosition(map: HashMap<String, Any>): BaseResult<Any> =
        mService.addPosition(map)

    suspend fun getLocationList(map: HashMap<String, Any>): BaseResult<List<LocationInfo>> =
        mService.getLocationList(map)

    /**
     * The name differs from the service method: this calls deleteUser, which posts to DELETE_USER.
     */
    suspend fun deleteFriend(map: HashMap<String, Any>): BaseResult<Any> =
        mService.deleteUser(map)

    suspend fun modifyNickName(map: HashMap<String, Any>): BaseResult<Any> =
        mService.modifyName(map)

    suspend fun bindUMeng(map: HashMap<String, Any>): BaseResult<Any> =
        mService.bindingUMeng(map)

    suspend fun unBindUMeng(map: HashMap<String, Any>): BaseResult<Any> =
        mService.unBindUMeng(map)

    suspend fun checkNotice(map: HashMap<String, Any>): BaseResult<Int> =
        mService.checkNotice(map)

    suspend fun testVipSwitch(map: HashMap<String, Any>): BaseResult<VipTestSwitchBean> =
        mService.testVipSwitch(map)

    /**
     * The type is inferred as BaseResult<Int>, the same data type checkNotice declares explicitly.
     */
    suspend fun getTestVip(map: HashMap<String, Any>) = mService.getTestVip(map)

    /**
     * The type is inferred as BaseResult<PayConfigBean>.
     */
    suspend fun getPayConfig(map: HashMap<String, Any>) = mService.getPayConfig(map)

    /**
     * The type is inferred as BaseResult<StartConfigBean>.
     */
    suspend fun getStartConfig(map: HashMap<String, Any>) = mService.getStartConfig(map)

    suspend fun loginByPhone(map: HashMap<String, Any>): BaseResult<UserInfoBean> =
        mService.loginByPhone(map)
}

/*
 * Declares the Retrofit endpoints for these actions. Each method is a suspend POST whose HashMap
 * is serialized as the whole request body by the converter on the Retrofit instance. The response
 * is parsed into BaseResult carrying the declared data type. Because the methods suspend and
 * return the body type instead of a Call, Retrofit runs the request without blocking the caller
 * and throws on network failure or a non-2xx status. Paths are MineAPI constants, and
 * MineRepository is the class that creates this interface.
 */
package com.elletra.mod_main.http.mine

import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.bean.NoticeBean
import com.elletra.mod_main.bean.NoticeListBean
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.bean.StartConfigBean
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.elletra.mod_main.http.mine.MineAPI.ADD_POSITION
import com.elletra.mod_main.http.mine.MineAPI.AGREE_INVITE
import com.elletra.mod_main.http.mine.MineAPI.CANCEL_ACCOUNT
import com.elletra.mod_main.http.mine.MineAPI.CHECK_NOTICE
import com.elletra.mod_main.http.mine.MineAPI.DELETE_USER
import com.elletra.mod_main.http.mine.MineAPI.FEEDBACK
import com.elletra.mod_main.http.mine.MineAPI.GET_FRIEND_LIST
import com.elletra.mod_main.http.mine.MineAPI.GET_LOCATION_LIST
import com.elletra.mod_main.http.mine.MineAPI.GET_TEST_VIP
import com.elletra.mod_main.http.mine.MineAPI.INVITE_FRIEND
import com.elletra.mod_main.http.mine.MineAPI.LOGIN_BY_PHONE
import com.elletra.mod_main.http.mine.MineAPI.MODIFY_NICK_NAME
import com.elletra.mod_main.http.mine.MineAPI.NOTICE_NOTICE_DELETE
import com.elletra.mod_main.http.mine.MineAPI.NOTICE_NOTICE_DETAIL
import com.elletra.mod_main.http.mine.MineAPI.NOTICE_NOTICE_LIST
import com.elletra.mod_main.http.mine.MineAPI.PAY_CONFIG
import com.elletra.mod_main.http.mine.MineAPI.PERSONAL_INFO
import com.elletra.mod_main.http.mine.MineAPI.QQ_INDEX
import com.elletra.mod_main.http.mine.MineAPI.REFUSE_INVITE
import com.elletra.mod_main.http.mine.MineAPI.START_CONFIG
import com.elletra.mod_main.http.mine.MineAPI.TEST_VIP_SWITCH
import com.elletra.mod_main.http.mine.MineAPI.UMENG_BIND
import com.elletra.mod_main.http.mine.MineAPI.UMENG_UBIND
import com.elletra.mod_main.http.mine.MineAPI.VIP_CODE_WRITE_OFF
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface MineService {
    /**
     * Profile data is typed UserProfileBean from the common module, not the UserInfoBean that
     * loginByPhone returns.
     */
    @POST(PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>


    /**
     * The data is a bare Int rather than a bean.
     */
    @POST(GET_TEST_VIP)
    suspend fun getTestVip(@Body map: HashMap<String, Any>): BaseResult<Int>

    @POST(NOTICE_NOTICE_LIST)
    suspend fun getNoticeList(@Body map: HashMap<String, Any>): BaseResult<NoticeListBean>

    @POST(NOTICE_NOTICE_DETAIL)
    suspend fun getNoticeDetail(@Body map: HashMap<String, Any>): BaseResult<NoticeBean>

    @POST(NOTICE_NOTICE_DELETE)
    suspend fun deleteNotice(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(QQ_INDEX)
    suspend fun qqIndex(@Body map: HashMap<String, Any>): BaseResult<QqInfo>

    @POST(FEEDBACK)
    suspend fun feedback(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(CANCEL_ACCOUNT)
    suspend fun cancelAccount(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * The data is typed Boolean, unlike the other Guard actions, which use Any.
     */
    @POST(INVITE_FRIEND)
    suspend fun inviteFriend(@Body map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * The data is a JSON array parsed straight into a list of FriendInfo.
     */
    @POST(GET_FRIEND_LIST)
    suspend fun getFriendList(@Body map: HashMap<String, Any>): BaseResult<List<FriendInfo>>

    @POST(AGREE_INVITE)
    suspend fun agreeInvite(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(REFUSE_INVITE)
    suspend fun refuseInvite(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * Body keys are chosen entirely by the caller; nothing here checks them.
     */
    @POST(ADD_POSITION)
    suspend fun addPosition(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * Like the friend list, this expects an array and yields List<LocationInfo>.
     */
    @POST(GET_LOCATION_LIST)
    suspend fun getLocationList(@Body map: HashMap<String, Any>): BaseResult<List<LocationInfo>>

    /**
     * MineRepository exposes this as deleteFriend.
     */
    @POST(DELETE_USER)
    suspend fun deleteUser(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MODIFY_NICK_NAME)
    suspend fun modifyName(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(VIP_CODE_WRITE_OFF)
    suspend fun vipCodeWriteOff(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(UMENG_BIND)
    suspend fun bindingUMeng(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(UMENG_UBIND)
    suspend fun unBindUMeng(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * The data is an Int rather than a bean.
     */
    @POST(CHECK_NOTICE)
    suspend fun checkNotice(@Body map: HashMap<String, Any>): BaseResult<Int>

    @POST(TEST_VIP_SWITCH)
    suspend fun testVipSwitch(@Body map: HashMap<String, Any>): BaseResult<VipTestSwitchBean>

    @POST(PAY_CONFIG)
    suspend fun getPayConfig(@Body map: HashMap<String, Any>): BaseResult<PayConfigBean>

    /**
     * The data is typed StartConfigBean from this module, while pay config comes from the basic
     * module's PayConfigBean.
     */
    @POST(START_CONFIG)
    suspend fun getStartConfig(@Body map: HashMap<String, Any>): BaseResult<StartConfigBean>

    @POST(LOGIN_BY_PHONE)
    suspend fun loginByPhone(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>
}

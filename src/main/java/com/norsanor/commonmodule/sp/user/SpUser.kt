/*
 * Persists the current user as a JSON string in shared preferences, alongside two boolean flags.
 * getUserInfo parses that string on every call, so fields such as user_type reflect only what
 * saveUserInfo last stored.
 */
package com.norsanor.commonmodule.sp.user

import android.text.TextUtils
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

object SpUser {

    private const val USER_INFO = "USER_INFO"
    private const val IS_SHOW_DISCOUNT = "IS_SHOW_DISCOUNT"
    private const val IS_SHOW_REWARD = "IS_SHOW_REWARD"



    /**
     * Removes only the user entry, so the discount and reward flags survive it.
     */
    fun clear() {
        SharedPreferencesUtil.getInstance().remove(USER_INFO)
    }

    /**
     * When nothing is stored, this is answered by a default UserInfoBean.
     */
    fun checkLogin(): Boolean = getUserInfo().is_login()

    /**
     * A missing or empty entry yields a fresh UserInfoBean rather than null, so callers never
     * receive null.
     */
    fun getUserInfo(): UserInfoBean = SharedPreferencesUtil.getInstance().getString(USER_INFO, "").let { json ->
        if (!TextUtils.isEmpty(json)) GsonUtils.fromJson(json, UserInfoBean::class.java) else UserInfoBean()
    }

    fun saveUserInfo(userInfo: UserInfoBean) {
        SharedPreferencesUtil.getInstance().setString(USER_INFO, GsonUtils.toJson(userInfo))
    }

    /**
     * Both flags default to false until their setter has run once.
     */
    fun getIsShowDiscount() = SharedPreferencesUtil.getInstance().getBoolean(IS_SHOW_DISCOUNT, false)

    fun setIsShowDiscount(isShow: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(IS_SHOW_DISCOUNT, isShow)
    }

    fun getIsShowReward() = SharedPreferencesUtil.getInstance().getBoolean(IS_SHOW_REWARD, false)

    fun setIsShowReward(isShow: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(IS_SHOW_REWARD, isShow)
    }
}

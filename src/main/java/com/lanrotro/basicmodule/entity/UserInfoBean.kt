/*
 * A user counts as logged in only with a positive user_id and a non-empty token.
 */
package com.lanrotro.basicmodule.entity

/** 登录用户：user_type 0 普通用户，1 VIP */
data class UserInfoBean(
    var user_id: Int = 0,
    var token: String = "",
    var user_type: Int = 0,
    var mobile: String = ""
) {
    fun is_login(): Boolean = user_id > 0 && token.isNotEmpty()
}

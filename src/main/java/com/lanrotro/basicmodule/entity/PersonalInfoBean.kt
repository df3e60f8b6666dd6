package com.lanrotro.basicmodule.entity

/** 个人资料：is_vip 1 为会员，vip_expire 到期时间 */
data class PersonalInfoBean(
    var user_id: Int = 0,
    var nickname: String = "",
    var mobile: String = "",
    var avatar: String = "",
    var user_type: Int = 0,
    var is_vip: Int = 0,
    var vip_expire: String = ""
)

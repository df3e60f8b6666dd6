package com.elletra.mod_main.bean

import java.io.Serializable

/** 守护的好友：id 为好友的 user_id，nickname 为备注名 */
data class FriendInfo(
    var id: Int = 0,
    var nickname: String = "",
    var mobile: String = "",
    var avatar: String = ""
) : Serializable

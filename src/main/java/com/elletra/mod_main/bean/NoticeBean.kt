package com.elletra.mod_main.bean

/** 通知：type 1 为好友邀请，status 0 未读 1 已读 2 已同意 3 已拒绝 */
data class NoticeBean(
    var id: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var from_user_id: Int = 0,
    var status: Int = 0,
    var create_time: String = ""
)

package com.elletra.mod_main.bean

/** 客服联系方式：isQq 0 走 QQ，其他走微信 */
data class QqInfo(var isQq: Int = 0, var qq: String = "", var weiXin: String = "")

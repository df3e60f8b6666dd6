package com.norsanor.commonmodule.bean

/** 广告位：number 位置编号，show 1 显示 */
data class AdBean(var number: Int = 0, var show: Int = 0)

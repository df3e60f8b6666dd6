package com.elletra.mod_main.bean

/** 体验会员开关：vip_switch 1 开启，days 体验天数 */
data class VipTestSwitchBean(var vip_switch: Int = 0, var days: Int = 0)

package com.elletra.mod_main.bean

import com.norsanor.commonmodule.bean.AdBean

/** 启动配置：pay_ad_check 1 为广告模式，ad_list 为各广告位 */
data class StartConfigBean(var pay_ad_check: Int = 0, var ad_list: List<AdBean> = emptyList())

package com.elletra.mod_vip.bean

/** 会员价格：id 即 goods_id */
data class VipPriceBean(
    var id: String = "",
    var title: String = "",
    var price: String = "",
    var original_price: String = "",
    var days: Int = 0
)

package com.lanrotro.basicmodule.bean

/** 支付方式：method 为下单接口名（V1.<method>），show 1 显示 */
data class PayBean(
    var name: String = "",
    var method: String = "",
    var paytype: Int = 0,
    var show: Int = 0
)

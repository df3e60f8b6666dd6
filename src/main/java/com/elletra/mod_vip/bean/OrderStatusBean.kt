package com.elletra.mod_vip.bean

/** 订单状态：status 1 已支付，0 未支付 */
data class OrderStatusBean(var order_id: String = "", var goods_id: String = "", var status: Int = 0)

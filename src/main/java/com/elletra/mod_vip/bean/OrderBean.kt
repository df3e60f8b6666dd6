package com.elletra.mod_vip.bean

/** 支付订单：url 为收银台页面 */
data class OrderBean(var order_id: String = "", var url: String = "", var title: String = "")

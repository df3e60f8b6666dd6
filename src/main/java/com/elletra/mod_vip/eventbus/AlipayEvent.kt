package com.elletra.mod_vip.eventbus

/** 支付页关闭时发出，VIP 中心收到后查询订单状态 */
class AlipayEvent

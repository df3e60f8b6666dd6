/*
 * Holds the query-string paths of the VIP endpoints, each choosing a server action through the s
 * parameter.
 */
package com.elletra.mod_vip.http

object VipAPI {

    //VIP信息
    const val PERSONAL_INFO = "/?s=V1.User.Profile"

    //获取VIP价格列表
    const val VIP_PRICE = "/?s=V1.Payway.VipPrice"

    //VIP支付配置
    const val PAY_CONFIG = "/?s=V1.Payway.PayConfig"

    //VIP支付订单查询接口
    const val ORDER_STATUS = "/?s=V1.Payway.Orderstatus"


}

package com.lanrotro.advertisement.config

/**
 * 广告配置入口，AdChainHelper 每次请求时从 instance 读取代码位
 */
class AdConfigManager : AdConfig() {
    companion object {
        val instance = AdConfigManager()
    }
}

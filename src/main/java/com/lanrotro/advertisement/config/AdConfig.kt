/*
 * Holds the fixed Kuaishou app id and ad placement ids as vals; the splash handlers read placement
 * ids of the same names through AdConfigManager.instance.
 */
package com.lanrotro.advertisement.config

/**
 * 快手广告配置文件
 */
open class AdConfig {
    val ksAppId = "YOUR_KS_APP_ID"
    val ksRewardVideo = 12764000034L
    val ksRewardVideoNormal = 12764000039L
    val ksSplash = 12764000031L
    val ksSplashNormal = 12764000036L
    val ksInfo = 12764000032L
    val ksInfoNormal = 12764000037L
    val ksFeedAd = 12764000033L
    val ksFeedAdNormal = 12764000038L
}

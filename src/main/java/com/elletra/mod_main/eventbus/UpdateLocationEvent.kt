package com.elletra.mod_main.eventbus

/** 定位更新：MapActivity 首次收到时把镜头移到该点 */
data class UpdateLocationEvent(val lat: Double, val lon: Double)

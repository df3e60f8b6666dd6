package com.elletra.mod_main.bean

/** 轨迹点，create_time 为 yyyy-MM-dd HH:mm:ss */
data class LocationInfo(
    var lat: String = "",
    var lon: String = "",
    var address: String = "",
    var create_time: String = ""
)

package com.elletra.mod_main.http.mine

import com.lanrotro.basicmodule.http.RetrofitUtils

/** 模块取 Retrofit 的入口，与 RetrofitUtils 是同一个 Retrofit */
class ApiServiceManager private constructor() {
    val mRetrofitManager = RetrofitUtils

    companion object {
        val instance by lazy { ApiServiceManager() }
    }
}

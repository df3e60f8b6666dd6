package com.lanrotro.basicmodule.router

import com.alibaba.android.arouter.launcher.ARouter

object RouterHelper {
    /** 由 ARouter 的 Autowired 服务填充 @Autowired 字段 */
    @JvmStatic
    fun inject(any: Any) = ARouter.getInstance().inject(any)
}

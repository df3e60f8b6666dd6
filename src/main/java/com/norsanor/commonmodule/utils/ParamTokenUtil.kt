/*
 * Adds the stored user's id and token to a request map before signing it, so the signature covers
 * both values.
 */
package com.norsanor.commonmodule.utils

import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.sp.user.SpUser
import java.util.HashMap

object ParamTokenUtil {
    /** 加入当前用户的 user_id、token 后签名 */
    @JvmStatic
    fun signToken(map: HashMap<String, Any>): HashMap<String, Any> {
        val user = SpUser.getUserInfo()
        map["user_id"] = user.user_id
        map["token"] = user.token
        return MD5Util.sign(map)
    }
}

/*
 * Delegates parameter signing to MD5Util.sign, which mutates and returns the same map.
 */
package com.lanrotro.basicmodule.utils;

import java.util.HashMap;

/** 参数签名，与 {@link MD5Util#sign} 相同 */
public class ParamUtil {
    public static HashMap<String, Object> sign(HashMap<String, Object> map) {
        return MD5Util.sign(map);
    }
}

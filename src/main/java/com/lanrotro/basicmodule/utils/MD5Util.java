/*
 * Signs a parameter map in place and returns that same map, so callers can pass the result
 * straight into a request.
 */
package com.lanrotro.basicmodule.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：加入 timestamp（秒）后，按 key 排序拼成 k=v&...&key=SIGN_KEY（跳过空值），取其 MD5 作为 sign。
 */
public class MD5Util {
    private static final String SIGN_KEY = "e3ea9b1110c29159";

    public static HashMap<String, Object> sign(HashMap<String, Object> map) {
        // Any earlier sign is dropped so that a re-signed map never hashes its own old signature.
        // For example, {b=2, a=1} plus timestamp t hashes a=1&b=2&timestamp=t&key=SIGN_KEY.
        map.remove("sign");
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        map.put("sign", md5(sb.toString()));
        return map;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x left-pads with zeros because BigInteger drops leading zero bytes. Without the
            // padding, a digest starting with 0x0f would give fewer than 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

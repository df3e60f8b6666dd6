/*
 * Converts between objects and JSON through one shared Gson instance.
 */
package com.lanrotro.basicmodule.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun toJson(any: Any?): String = gson.toJson(any)
}

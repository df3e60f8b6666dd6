/*
 * Wraps the private preferences file app_sp behind a lazily created singleton. Getters fall back
 * to the given default, and setters write asynchronously through apply.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import android.content.SharedPreferences
import com.lanrotro.basicmodule.base.app.BaseApplication

/** 应用的 SharedPreferences */
class SharedPreferencesUtil private constructor(private val sp: SharedPreferences) {

    companion object {
        private const val NAME = "app_sp"

        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil = instance ?: synchronized(this) {
            instance ?: SharedPreferencesUtil(
                BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }

    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

    fun setString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()
}

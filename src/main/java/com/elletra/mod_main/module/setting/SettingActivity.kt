/*
 * Sets the window title to 设置 on create and shows no layout of its own.
 */
package com.elletra.mod_main.module.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** 设置 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "设置"
    }
}

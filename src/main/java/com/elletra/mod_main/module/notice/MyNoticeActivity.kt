/*
 * Sets the window title to 我的通知 and nothing else; no layout is inflated.
 */
package com.elletra.mod_main.module.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** 我的通知 */
class MyNoticeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的通知"
    }
}

/*
 * Sets the window title to 通知详情 on create and shows no layout of its own.
 */
package com.elletra.mod_main.module.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** 通知详情 */
class MyNoticeDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "通知详情"
    }
}

/*
 * Opens a QQ chat with the given number through an mqqwpa view intent, or shows a toast instead.
 */
package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object TencentHelper {
    /** 打开 QQ 与 qq 号聊天；未安装 QQ 时提示 */
    @JvmStatic
    fun startQqChat(qq: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
        // No activity can take the intent when QQ is not installed.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastUtil.showToast("请先安装QQ")
        }
    }
}

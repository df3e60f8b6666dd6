/*
 * Puts plain text on the system clipboard through the application context, labelling the clip text
 * and replacing any previous clip.
 */
package com.norsanor.commonmodule.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lanrotro.basicmodule.base.app.BaseApplication

object ClipboardManagerUtil {
    /** 复制文字到剪贴板 */
    @JvmStatic
    fun setPrimaryClip(text: String) {
        val manager = BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}

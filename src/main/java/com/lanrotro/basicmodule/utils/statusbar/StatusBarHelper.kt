/*
 * Sets the given drawable as the window background and does nothing when the drawable is null.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.graphics.drawable.Drawable

object StatusBarHelper {
    /** 状态栏使用 drawable 的颜色；为 null 时保持主题颜色 */
    @JvmStatic
    fun initGradientStatusBar(activity: Activity, drawable: Drawable?) {
        drawable ?: return
        activity.window.setBackgroundDrawable(drawable)
    }
}

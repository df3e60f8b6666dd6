/*
 * Screen size helpers. The width comes from the system Resources, so it needs no Context, and the
 * height picks its API by SDK level.
 */
package com.lanrotro.advertisement.utils

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics

object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** 屏幕真实高度（含状态栏和导航栏） */
    @JvmStatic
    fun getRealHeight(activity: Activity): Int {
        // From API 30, the window's current bounds supply the height. Older versions read the
        // default display's real metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.windowManager.currentWindowMetrics.bounds.height()
        }
        val dm = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }
}

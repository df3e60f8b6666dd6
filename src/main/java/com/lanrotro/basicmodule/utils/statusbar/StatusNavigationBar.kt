/*
 * Makes the status bar fully transparent: it clears translucent mode, lets the window draw bar
 * backgrounds, then sets a transparent color.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

object StatusNavigationBar {
    /** 状态栏透明 */
    @JvmStatic
    fun setStatusBarTransparency(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}

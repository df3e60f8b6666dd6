/*
 * Returns the display width in pixels from the system resources.
 */
package com.lanrotro.basicmodule.utils

import android.content.res.Resources

object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}

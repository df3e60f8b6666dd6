/*
 * Converts dp to whole pixels by the display density, adding 0.5 before truncating. For example,
 * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.lanrotro.advertisement.utils

import android.content.Context

object DpAndPx {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

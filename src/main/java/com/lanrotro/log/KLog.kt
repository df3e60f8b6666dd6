/*
 * Logs debug messages under the tag KLog by default; a null message prints as the text null.
 */
package com.lanrotro.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}

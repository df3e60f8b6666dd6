// Stand-in for the Android-PickerView library's listener, written for Robolectric tests.
// Not the real library.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

// Stand-in for the Android-PickerView library's time picker builder, written for Robolectric
// tests. Not the real library: it keeps the texts, start date and range and leaves out the
// wheel styling (sizes, colours, labels, cyclic scrolling), which it accepts and ignores.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var cancelText: String = "取消"
    internal var submitText: String = "确定"
    internal var titleText: String = ""
    internal var outSideCancelable: Boolean = true
    internal var date: Calendar? = null
    internal var rangeStart: Calendar? = null
    internal var rangeEnd: Calendar? = null

    fun setType(type: BooleanArray): TimePickerBuilder = this
    fun setCancelText(text: String): TimePickerBuilder = apply { cancelText = text }
    fun setSubmitText(text: String): TimePickerBuilder = apply { submitText = text }
    fun setContentTextSize(size: Int): TimePickerBuilder = this
    fun setTitleSize(size: Int): TimePickerBuilder = this
    fun setTitleText(text: String): TimePickerBuilder = apply { titleText = text }
    fun setOutSideCancelable(cancelable: Boolean): TimePickerBuilder = apply { outSideCancelable = cancelable }
    fun isCyclic(cyclic: Boolean): TimePickerBuilder = this
    fun setTitleColor(color: Int): TimePickerBuilder = this
    fun setSubmitColor(color: Int): TimePickerBuilder = this
    fun setCancelColor(color: Int): TimePickerBuilder = this
    fun setDate(date: Calendar): TimePickerBuilder = apply { this.date = date }
    fun setRangDate(start: Calendar, end: Calendar): TimePickerBuilder =
        apply { rangeStart = start; rangeEnd = end }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String): TimePickerBuilder =
        this

    fun isCenterLabel(centerLabel: Boolean): TimePickerBuilder = this
    fun isDialog(dialog: Boolean): TimePickerBuilder = this

    fun build(): TimePickerView = TimePickerView(this)
}

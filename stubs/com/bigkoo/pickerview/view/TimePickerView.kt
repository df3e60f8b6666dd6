// Stand-in for the Android-PickerView library's time picker, written for Robolectric tests.
// Not the real library: show() opens a plain AlertDialog holding a DatePicker and a 24-hour
// TimePicker. Submit reports the chosen time (seconds 0), clamped into the set range.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TimePicker
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar

class TimePickerView internal constructor(private val builder: TimePickerBuilder) {
    val datePicker: DatePicker = DatePicker(builder.context).apply { id = View.generateViewId() }
    val timePicker: TimePicker = TimePicker(builder.context).apply {
        id = View.generateViewId()
        setIs24HourView(true)
    }
    var dialog: AlertDialog? = null
        private set

    fun show() {
        val d = dialog ?: createDialog().also { dialog = it }
        d.show()
    }

    private fun createDialog(): AlertDialog {
        val start = builder.date ?: Calendar.getInstance()
        builder.rangeEnd?.let { datePicker.maxDate = it.timeInMillis }
        builder.rangeStart?.let { datePicker.minDate = it.timeInMillis }
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null)
        timePicker.hour = start.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = start.get(Calendar.MINUTE)

        val content = LinearLayout(builder.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
        }
        val scroll = ScrollView(builder.context).apply { addView(content) }
        val d = AlertDialog.Builder(builder.context)
            .setTitle(builder.titleText)
            .setView(scroll)
            .setPositiveButton(builder.submitText) { _, _ -> builder.listener.onTimeSelect(chosenTime().time, null) }
            .setNegativeButton(builder.cancelText) { di, _ -> di.dismiss() }
            .create()
        d.setCanceledOnTouchOutside(builder.outSideCancelable)
        return d
    }

    private fun chosenTime(): Calendar {
        val cal = Calendar.getInstance()
        cal.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
        cal.set(Calendar.MILLISECOND, 0)
        builder.rangeStart?.let { if (cal.before(it)) cal.timeInMillis = it.timeInMillis }
        builder.rangeEnd?.let { if (cal.after(it)) cal.timeInMillis = it.timeInMillis }
        return cal
    }
}

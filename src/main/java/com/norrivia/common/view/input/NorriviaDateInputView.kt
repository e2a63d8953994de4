/*
 * Date field that picks its value through a platform DatePickerDialog. The picked date goes into
 * selectedDate, whose setter writes it into the text using dateFormat. The optional min and max
 * bounds are applied to the picker each time it opens.
 */
package com.norrivia.common.view.input

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class NorriviaDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : NorriviaInputSelectedView(context, attrs, DEFAULT_STYLE) {

    var selectedDate: DateTime? = null
        set(value) {
            field = value
            // Uses the pattern string, so changing dateFormat later leaves the current text as it
            // is until a date is set again.
            text = value?.toString(dateFormat)
        }

    var minDateTime: DateTime? = null

    var maxDateTime: DateTime? = null

    var initialDate: DateTime? = null

    var dateFormat: String = DEFAULT_DATE_FORMAT
        set(value) {
            field = value
            dateFormatter = DateTimeFormat.forPattern(value)
        }

    internal var dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern(DEFAULT_DATE_FORMAT)

    override fun showDatePicker() {
        // Opens on the selected date, else initialDate, else the current time.
        val date = selectedDate ?: initialDate ?: DateTime()
        DatePickerDialog(
            context,
            0, // default dialog theme
            // DatePicker months are zero based, joda months start at 1
            { _, year, month, day -> selectedDate = DateTime(year, month + 1, day, 0, 0) },
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        ).apply {
            // The bounds only limit the dialog; selectedDate itself is never checked against them.
            minDateTime?.let { datePicker.minDate = it.millis }
            maxDateTime?.let { datePicker.maxDate = it.millis }
        }.show()
    }

    /**
     * Empty, which replaces the parent's iconVisible-based show/hide.
     */
    override fun updateIconVisibility() {}

    companion object {

        const val DEFAULT_STYLE = 0

        const val DEFAULT_DATE_FORMAT = "dd/MM/yyyy"
    }
}

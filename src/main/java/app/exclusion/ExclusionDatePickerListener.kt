/*
 * Turns a date set in a DatePickerDialog into a joda DateTime at midnight of that day in the
 * default time zone, and hands it either to the exclusion presenter's state or to a date input
 * view.
 */
package app.exclusion

import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.norrivia.common.view.input.NorriviaDateInputView
import org.joda.time.DateTime

/**
 * kind 0 expects an ExclusionFragment target, and any other kind a NorriviaDateInputView. A
 * mismatch throws ClassCastException.
 */
class ExclusionDatePickerListener(
    val kind: Int,
    val target: Any,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, i: Int, i1: Int, i2: Int) {
        when (kind) {
            0 -> {
                val presenter = (target as ExclusionFragment).presenter
                // DatePicker months are zero based, joda months start at 1
                val dateTime = DateTime(
                    i,
                    i1 + 1,
                    i2,
                    0,
                    0
                )
                // The state store applies ExclusionStateUpdater of kind 0 with the new date, and
                // its result is cast back to ExclusionState.
                presenter.stateStore.updateState { ExclusionStateUpdater(dateTime, 0).invoke(it) as ExclusionState }
            }
            else -> {
                // Same month shift as above: picker month 0, January, becomes joda month 1.
                val dateTime = DateTime(
                    i,
                    i1 + 1,
                    i2,
                    0,
                    0
                )
                (target as NorriviaDateInputView).selectedDate = dateTime
            }
        }
    }
}

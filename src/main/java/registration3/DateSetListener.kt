package registration3

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime

/**
 * Hands the date picked in the birth-date dialog to [action], keeping the time of day of the date
 * the dialog opened with.
 */
class DateSetListener(
    private val action: (Any?) -> Any?,
    private val selectedDateTime: DateTime,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePickerDialog months are zero based.
        action(selectedDateTime.withDate(year, month + 1, dayOfMonth))
    }
}

package app.support

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import dates.AcceptedDate
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object AppUtils {
    /**
     * Hides the soft keyboard from the activity's focused view, if any.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The start arguments the activity was started with (put under "activity_args_data"), or null.
     */
    fun parseActivityArgs(activity: Activity): Parcelable? =
        activity.intent?.getParcelableExtra("activity_args_data")

    /**
     * How many days [first] lies after [second], each read as the calendar date [format] gives it;
     * negative when [first] is the earlier one.
     */
    fun compareDates(first: AcceptedDate, second: AcceptedDate, format: DateTimeFormatter): DateDistance {
        val firstDate = LocalDate.parse(format.format(first.instant), format)
        val secondDate = LocalDate.parse(format.format(second.instant), format)
        return DateDistance(ChronoUnit.DAYS.between(secondDate, firstDate))
    }

    /** A distance between two dates, in days. */
    data class DateDistance(val amount: Long)
}

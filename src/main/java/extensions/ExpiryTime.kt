package extensions

import dates.AcceptedDate
import java.util.Calendar
import java.util.TimeZone

/** Milliseconds from now (read in [timeZone]) until this expiry time; 0 once it has passed. */
fun AcceptedDate.checkTimeLeftInExpiryTime(timeZone: TimeZone): Long =
    maxOf(0L, epochMillis - Calendar.getInstance(timeZone).timeInMillis)

package app.util

import dates.AcceptedDate
import java.time.ZoneId

/** Date checks the app calls in static form. */
object DateUtils {

    /** Whether [first] and [second] fall on the same calendar day in [zone]. */
    @JvmStatic
    fun accepted(first: AcceptedDate, second: AcceptedDate, zone: ZoneId): Boolean =
        first.instant.atZone(zone).toLocalDate() == second.instant.atZone(zone).toLocalDate()
}

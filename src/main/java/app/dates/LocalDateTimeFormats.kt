package app.dates

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The date formats the app compares and shows dates in.
 */
object LocalDateTimeFormats {
    /** Policy dates count by calendar day (UTC). */
    @JvmField
    val TIME_FORMATTER_POLICY_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneOffset.UTC)
}

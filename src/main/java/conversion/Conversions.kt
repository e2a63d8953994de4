package conversion

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/** Conversions between instants and local date-times, and the packing of dp sizes. */
object Conversions {
    /** [instant] as a local date-time in [zone]. */
    @JvmStatic
    fun toLocalDateTime(instant: Instant, zone: TimeZone): LocalDateTime = instant.toLocalDateTime(zone)

    /** The instant [dateTime] stands for in [zone]. */
    @JvmStatic
    fun toInstant(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone)

    /** [width] and [height] (dp) packed into one long, as `units.DpSize` reads them. */
    @JvmStatic
    fun packDpSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

package datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

/** The instant [instant] stands for. */
fun TimePoint(instant: java.time.Instant): Instant = instant.toKotlinInstant()

/** Instants from their epoch values. */
object TimePoints {
    @JvmStatic
    fun fromEpochMillis(epochMillis: Long): Instant = Instant.fromEpochMilliseconds(epochMillis)
}

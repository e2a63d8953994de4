package date

import kotlinx.datetime.Instant

/**
 * Turns epoch-millisecond timestamps into instants (ISO-8601 when printed).
 */
object AcceptedDateFactory {
    fun Long.fromTimestamp(): Instant = Instant.fromEpochMilliseconds(this)
}

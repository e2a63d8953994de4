package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** This ISO-8601 instant (as the APIs send dates) as local date-time in the device's time zone. */
fun String.toTimestamp(): LocalDateTime = Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault())

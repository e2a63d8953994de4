package datetime

/** A local date-time (no zone). */
typealias LocalStamp = kotlinx.datetime.LocalDateTime

package timebase

/** A partial date-time's fields. */
typealias PartialValues = org.joda.time.ReadablePartial

/** A calendar system. */
typealias TimeChronology = org.joda.time.Chronology

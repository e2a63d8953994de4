package org.joda.time.format

/** A date-time formatter. */
typealias b_2 = DateTimeFormatter

package records

import org.joda.time.DateTime

/**
 * A record shown in date order: the later of its start and end date places it.
 */
interface DatedRecord {

    val startDate: DateTime?

    val endDate: DateTime?
}

package dates

import java.time.Instant

/**
 * A point in time as the backend sends it (accepted, registration or transaction date).
 */
data class AcceptedDate(val instant: Instant) : Comparable<AcceptedDate> {

    val epochMillis: Long
        get() = instant.toEpochMilli()

    override fun compareTo(other: AcceptedDate): Int = instant.compareTo(other.instant)

    companion object {
        fun fromEpochMillis(epochMillis: Long): AcceptedDate = AcceptedDate(Instant.ofEpochMilli(epochMillis))
    }
}

package time

/**
 * Source of the current time, in epoch milliseconds.
 */
interface TimeUtil {
    fun getCurrentTimestampMillis(): Long
}

object SystemTimeUtil : TimeUtil {
    override fun getCurrentTimestampMillis(): Long = System.currentTimeMillis()
}

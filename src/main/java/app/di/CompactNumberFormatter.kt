/*
 * Formats a Long as a short string with a metric-style suffix and at most one decimal, and offers
 * small null-tolerant helpers for comparing, subtracting and defaulting Double and Int values. The
 * format method looks up the suffix in the threshold map and truncates the value to one digit past
 * that unit. The comparison helpers return false whenever the first value is null.
 */
package app.di

import java.util.TreeMap

object CompactNumberFormatter {

    /**
     * Ordered by threshold so floorEntry can return the largest unit that does not exceed the
     * number.
     */
    @JvmField
    val suffixes = TreeMap<Long, String>(
        mapOf(
            1_000L to "k",
            1_000_000L to "M",
            1_000_000_000L to "G",
            1_000_000_000_000L to "T",
            1_000_000_000_000_000L to "P",
            1_000_000_000_000_000_000L to "E",
        ),
    )

    @JvmStatic
    fun format(number: Long): String {
        // Negating Long.MIN_VALUE overflows back to itself, so the next value up is formatted
        // instead; it yields the same suffix and digits, 9.2E.
        if (number == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1)
        if (number < 0) return "-" + format(-number)
        if (number < 1000) return number.toString()

        // The entry is never null here because number is at least 1000.
        val e = suffixes.floorEntry(number)!!
        val divideBy = e.key
        val suffix = e.value

        // This truncates rather than rounds. 1_234_567 / 100_000 = 12, which shows as 1.2M.
        // 2_000_000 gives 20, which shows as 2M with no decimal. 999_999 stays in k and shows as
        // 999.9k.
        val truncated = number / (divideBy / 10)

        return if (truncated % 10 != 0L) {
            (truncated / 10.0).toString() + suffix
        } else {
            (truncated / 10).toString() + suffix
        }
    }

    @JvmStatic
    fun greaterThan(first: Double?, second: Double?): Boolean {
        // When first is not null and second is null, the !! throws NullPointerException.
        return first != null && first > second!!
    }

    @JvmStatic
    fun isEqual(first: Double?, second: Double?): Boolean {
        // Two nulls count as equal; a null and a number do not.
        return first == second
    }

    @JvmStatic
    fun isPositive(value: Double?): Boolean {
        return greaterThan(value, 0.0)
    }

    @JvmStatic
    fun greaterThanInt(first: Int?, second: Int?): Boolean {
        return first != null && first > second!!
    }

    @JvmStatic
    fun isPositiveInt(value: Int?): Boolean {
        return greaterThanInt(value, 0)
    }

    @JvmStatic
    fun isGreaterThanZero(value: Int?): Boolean = isPositiveInt(value)

    /**
     * Returns the difference of both values, or null when either value is null.
     */
    @JvmStatic
    fun subtract(first: Double?, second: Double?): Double? {
        if (first != null && second != null) return first - second
        return null
    }

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun Number?.orZero(): Double {
        return this?.toDouble() ?: 0.0
    }
}

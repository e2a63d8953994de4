package app.di

/**
 * Receiver forms of CompactNumberFormatter's comparisons; a null receiver is never positive nor
 * greater.
 */
fun Double?.isPositive(): Boolean = CompactNumberFormatter.isPositive(this)

fun Double?.greaterThan(other: Double?): Boolean = CompactNumberFormatter.greaterThan(this, other)

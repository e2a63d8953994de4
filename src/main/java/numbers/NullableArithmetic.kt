package numbers

/**
 * This value, or 0.0 when it is null.
 */
fun Double?.orZero(): Double = this ?: 0.0

/**
 * The difference of both values, or null when either is null.
 */
operator fun Double?.minus(other: Double?): Double? =
    if (this != null && other != null) this - other else null

/**
 * This value plus [other]; a null [other] adds nothing.
 */
fun Double.addWithNull(other: Double?): Double = if (other != null) this + other else this

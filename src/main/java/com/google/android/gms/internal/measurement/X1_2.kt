package com.google.android.gms.internal.measurement

/** Number helpers of the measurement rules. */
object X1_2 {
    /** The rule result as an int: NaN and infinities give 0, others are truncated toward zero. */
    @JvmStatic
    fun j(value: Double): Int = if (value.isNaN() || value.isInfinite()) 0 else value.toInt()
}

package common

import app.di.CompactNumberFormatter

/** This number as a Double, or 0.0 when it is null. */
fun Number?.orZero(): Double = with(CompactNumberFormatter) { this@orZero.orZero() }

/** Whether this value is above zero; null is not. */
fun Double?.isPositive(): Boolean = CompactNumberFormatter.isPositive(this)

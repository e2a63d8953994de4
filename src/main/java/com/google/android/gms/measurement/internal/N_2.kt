package com.google.android.gms.measurement.internal

/** Checks on the values audience filters compare. */
object N_2 {

    /** Whether [value] is a plain decimal number: an optional sign, digits and at most one point. */
    @JvmStatic
    fun O0(value: String?): Boolean =
        value != null && value.matches(Regex("^[-+]?(?:\\d+\\.?\\d*|\\.\\d+)$"))
}

package com.google.android.gms.internal.measurement

/** Holds the values one of the app's small callback roles works on, selected by [kind]; [c] is its state. */
class V1_2 @JvmOverloads constructor(
    @JvmField val a: Any?,
    @JvmField val kind: Int,
    @JvmField val c: Any? = null,
)

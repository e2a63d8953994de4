package com.google.android.gms.internal.measurement

/** Binds [value] into a new child of the interpreter's current scope and returns that scope. */
interface B_2 {
    fun g(value: o_2?): Any
}

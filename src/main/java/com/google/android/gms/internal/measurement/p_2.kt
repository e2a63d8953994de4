package com.google.android.gms.internal.measurement

import app.core.AppMultiState

/** A measurement rule: runs with the rule state and its arguments and returns its result. */
fun interface p_2 {
    fun c(state: AppMultiState, args: List<S2_2>): Any?
}

package app.common.util

/**
 * Makes a `when` used as a statement an expression, so the compiler requires it to cover every
 * case.
 */
val <T> T.exhaustive: T
    get() = this

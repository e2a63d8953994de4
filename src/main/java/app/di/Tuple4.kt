/*
 * Immutable four-value holder with positional equality, copy and destructuring.
 */
package app.di

data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)

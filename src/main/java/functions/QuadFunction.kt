package functions

/**
 * The four-argument function type under the name the footer details click (DelegatingClickListener
 * kind 11) casts its listener to.
 */
typealias QuadFunction<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

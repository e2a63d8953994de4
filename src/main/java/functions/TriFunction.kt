package functions

/**
 * The three-argument function type under the name the binding inflaters and compose callbacks use.
 */
typealias TriFunction<P1, P2, P3, R> = (P1, P2, P3) -> R

package p0

/** A value held in the composition's state that readers follow (compose's State). */
typealias K0_2<T> = androidx.compose.runtime.State<T>

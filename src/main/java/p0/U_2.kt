package p0

/** A value held in the composition's state that its owner sets (compose's MutableState). */
typealias U_2<T> = androidx.compose.runtime.MutableState<T>

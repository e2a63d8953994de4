package p0

/** The composition locals in force at a point of the composition (compose's CompositionLocalMap). */
typealias a0_2 = androidx.compose.runtime.CompositionLocalMap

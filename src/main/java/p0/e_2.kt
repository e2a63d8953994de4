package p0

/** The applier that turns the composition's changes into nodes (compose's Applier). */
typealias e_2 = androidx.compose.runtime.Applier<*>

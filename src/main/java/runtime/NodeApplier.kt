package runtime

/** The applier a composition that takes layout nodes runs with. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>

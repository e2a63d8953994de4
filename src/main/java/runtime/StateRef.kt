package runtime

/** A remembered state holder, as the hand-built composables keep it in their slots. */
typealias StateRef = androidx.compose.runtime.MutableState<Any?>

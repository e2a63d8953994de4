package androidx.compose.ui.node

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/** Semantics properties a node sets: [kind] 14 marks a toggle as on or off ([value], a [ToggleableState]). */
class a_2(private val kind: Int, private val value: Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 14) {
            receiver.toggleableState = value as ToggleableState
        }
    }
}

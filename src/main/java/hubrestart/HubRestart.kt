/*
 * Holds the arguments of one hub modal composition so it can be run again. invoke passes the same
 * state and callbacks, with the saved flags, to one of two calls chosen by kind. The file-level
 * suppressions give access to Compose members such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package hubrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bumptech.glide.c_2
import hub.HubContent
import hub.HubUiState

/** Recomposes the hub modal ([kind] 3: the state switch, 4: the content) with the arguments it was first composed with. */
class HubRestart(
    @JvmField val state: HubUiState,
    @JvmField val onExplore: Function1<*, *>,
    @JvmField val onContinue: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set on the saved changed flags before they are updated, and the Int passed to
        // invoke is ignored.
        val flags = updateChangedFlags(changed or 1)
        if (kind == 4) {
            // Only kind 4 narrows state to HubContent, so a HubEmpty state with kind 4 throws
            // ClassCastException.
            c_2.e(state as HubContent, onExplore, onContinue, composer, flags)
        } else {
            // Every kind other than 4, not just 3, takes this branch with the state as given.
            c_2.g(state, onExplore, onContinue, composer, flags)
        }
    }
}

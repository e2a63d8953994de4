/*
 * Restarts a composable group. When recomposition invokes it, the arguments captured at first
 * composition are replayed with the stored changed and default bits: to c_2.k for kind 4 and to
 * c_2.j for any other kind. The suppressions let updateChangedFlags, a Compose runtime internal,
 * be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package screenrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import toolbar.ToolbarUiState
import web.WebScreenUiState

/** Recomposes the web screen scaffold ([kind] 3) or its toolbar ([kind] 4) with the arguments it was first composed with. */
class ScaffoldRestart(
    @JvmField val state: Any,
    @JvmField val useCloseIcon: Boolean,
    @JvmField val onActionInvoked: Function1<*, *>,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 0 forces the restarted call not to skip.
        val flags = updateChangedFlags(changed or 1)
        if (kind == 4) {
            c_2.k(state as ToolbarUiState, useCloseIcon, onActionInvoked, modifier, composer, flags, defaults)
        } else {
            c_2.j(state as WebScreenUiState, useCloseIcon, onActionInvoked, modifier, composer, flags, defaults)
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package screenrestart

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screen.ScreenState

/**
 * Recomposes the screen body ([kind] 10) with the arguments and default bits it was first composed with; bit 0 of
 * the changed flags is forced, so the restarted call is never skipped.
 */
class ScreenRestart(
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier?,
    @JvmField val screenUiState: ScreenState,
    @JvmField val onActionInvoke: Function1<*, *>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        g_2.r(screenUiState, onActionInvoke, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

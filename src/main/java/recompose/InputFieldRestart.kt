@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recompose

import androidx.camera.core.impl.utils.executor.p
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import inputfield.InputFieldUiState

/**
 * Recomposes the input field ([kind] 15) with the arguments and default bits it was first composed with; bit 0 of
 * the changed flags is forced, so the restarted call is never skipped.
 */
class InputFieldRestart(
    @JvmField val uiState: InputFieldUiState,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        p(uiState, onValueChange, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

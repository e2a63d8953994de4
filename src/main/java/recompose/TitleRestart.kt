@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recompose

import androidx.camera.core.impl.utils.executor.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposes the game details title ([kind] 11) with the arguments and default bits it was first composed with; bit
 * 0 of the changed flags is forced, so the restarted call is never skipped.
 */
class TitleRestart(
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier?,
    @JvmField val title: String?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        s(title, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package buttonrestart

import androidx.camera.core.impl.utils.executor.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import buttons.ButtonModel
import shared.Common

/**
 * Recomposes the game details buttons ([kind] 11) with the arguments and default bits they were first composed with;
 * bit 0 of the changed flags is forced, so the restarted call is never skipped.
 */
class ButtonsRestart(
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier?,
    @JvmField val onClick: Function1<*, *>?,
    @JvmField val isAuthorized: Common?,
    @JvmField val onRealMoneyClick: ButtonModel?,
    @JvmField val onDemoClick: ButtonModel?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        q(isAuthorized, onRealMoneyClick, onDemoClick, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

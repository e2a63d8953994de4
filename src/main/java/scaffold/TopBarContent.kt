/*
 * Holds the top bar slot's arguments; when the composer invokes it, the toolbar of [state], the
 * close-icon flag and the callback go to c_2.k.
 */
package scaffold

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import web.WebScreenUiState

/** The web screen scaffold's top bar ([kind] 1): the screen's toolbar. */
class TopBarContent(
    @JvmField val state: WebScreenUiState,
    @JvmField val useCloseIcon: Boolean,
    @JvmField val onActionInvoked: Function1<*, *>,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Changed bits 0–1 equal to 2 mean the inputs are unchanged, so a skipping composer skips
        // the whole group.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        c_2.k(state.toolbar, useCloseIcon, onActionInvoked, null, composer, 0, 8)
    }
}

/*
 * Holds two restart lambdas, each keeping a composable's arguments in fields so Compose can run it
 * again on recomposition. Invoking one reruns the target composable with the given composer and
 * the stored arguments. The incoming Int is ignored; the stored changed flags are reused with
 * their lowest bit set and passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package restart

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.events.PhoneVerificationUiState
import com.bumptech.glide.c_2
import phoneverification.PhoneVerificationViewModel
import web.EmbeddedViewState

/** Recomposes the embedded view ([kind] 17) with the arguments it was first composed with. */
class ModifierRestart(
    @JvmField val state: EmbeddedViewState,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored defaults mask is passed on unchanged, so arguments left at their defaults the
        // first time keep them.
        c_2.i(state, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/** Recomposes the phone verification body ([kind] 2) with the arguments it was first composed with. */
class ScreenRestart(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val padding: PaddingValues,
    @JvmField val uiState: PhoneVerificationUiState,
    @JvmField val viewModel: PhoneVerificationViewModel,
    @JvmField val codeChanged: Function1<*, *>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // No defaults mask is passed here, since this composable's call takes none.
        c_2.h(padding, uiState, viewModel, codeChanged, composer, updateChangedFlags(changed or 1))
    }
}

package app.ui4

import androidx.compose.runtime.RecomposeScope
import snackbar.ScreenState

/**
 * The screen state now shown, the states shown before it, and the composition scope to redraw
 * when the history changes.
 */
class ScreenStateEffect(
    var value: ScreenState?,
    val history: MutableList<ScreenState?>,
    var invalidationScope: RecomposeScope?,
)

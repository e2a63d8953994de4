package app.ui.state

import tapaction.TapModel

/** A toggle as its coroutines read it: whether it is on ([value]), and whether it takes taps. */
data class ToggleUiState(
    val value: Boolean,
    override val isEnabled: Boolean = true,
) : TapModel

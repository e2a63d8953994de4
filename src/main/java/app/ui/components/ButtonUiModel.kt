package app.ui.components

/**
 * A design-system button's text and whether it can be pressed.
 */
data class ButtonUiModel(
    val text: String,
    val isEnabled: Boolean = true,
)

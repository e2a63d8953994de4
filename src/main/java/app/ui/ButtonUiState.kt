package app.ui

import androidx.annotation.DrawableRes

/**
 * State of a design-system button: its label, an optional leading icon, and whether it is enabled
 * or shows a loading indicator.
 */
data class ButtonUiState(
    val text: String,
    @DrawableRes
    val iconId: Int? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false
)

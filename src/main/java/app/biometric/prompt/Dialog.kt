package app.biometric.prompt

import app.navigation4.UiState

/**
 * Render state for the biometric dialog. All four texts and the icon are applied on every render.
 */
data class Dialog(
    val title: CharSequence,
    val message: CharSequence,
    val positiveButtonLabel: CharSequence,
    val negativeButtonLabel: CharSequence,
    val iconRes: Int,
) : UiState

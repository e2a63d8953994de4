package app.biometric.prompt

import app.navigation4.UiState

/**
 * Texts of a two-button dialog: title, description and both button labels (no icon unless one is given); the
 * biometric dialog renders it as its UI state.
 */
data class DialogState(
    val title: CharSequence,
    val description: CharSequence,
    val positiveCtaLabel: CharSequence,
    val negativeCtaLabel: CharSequence,
    val iconRes: Int = 0,
) : UiState {
    val message: CharSequence get() = description
    val positiveButtonLabel: CharSequence get() = positiveCtaLabel
    val negativeButtonLabel: CharSequence get() = negativeCtaLabel
}

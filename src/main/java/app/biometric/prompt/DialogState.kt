package app.biometric.prompt

/**
 * Texts of a two-button dialog: title, description and both button labels.
 */
data class DialogState(
    val title: CharSequence,
    val description: CharSequence,
    val positiveCtaLabel: CharSequence,
    val negativeCtaLabel: CharSequence,
)

/*
 * Wraps the text of a localized label.
 */
package bonus.ui

data class LocalizationLabelUiState(
    val label: CharSequence,
)

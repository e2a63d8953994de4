/*
 * Wraps one label as a CharSequence, so styled text can pass through unchanged.
 */
package bonus.ui

data class BonusStateLabelUiState(val label: CharSequence)

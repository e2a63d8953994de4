/*
 * Immutable value holding one nullable title for a usage heading.
 */
package app.brivomex

data class WelmeRixUsageTitleUiState(
    val title: CharSequence?,
)

/*
 * Holds the description text for the screen, which may be null.
 */
package app.brivomex

internal data class WelmeRixDescriptionUiState(
    val description: CharSequence?,
)

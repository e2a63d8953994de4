/*
 * Holds the splash background image URL and three optional labels, plus the state of the splash
 * submit button.
 */
package app.brivomex

import app.ui.ButtonUiState

internal data class WelmeRixSplashUiState(
    val backgroundImageUrl: String?,
    val subtitleLabel: CharSequence?,
    val titleLabel: CharSequence?,
    val descriptionLabel: CharSequence?,
    val splashSubmitButtonUiState: ButtonUiState
)

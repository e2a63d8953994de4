/*
 * UI state for a free-to-play game: a title, a flag for showing terms, the terms labels and a
 * terms URL.
 */
package freetoplay2

data class FreeToPlayGameUiState(
    val title: CharSequence?,
    val shouldShowTerms: Boolean,
    val termsTitleLabel: CharSequence?,
    val termsDescriptionLabel: CharSequence?,
    val termsUrl: String?
)

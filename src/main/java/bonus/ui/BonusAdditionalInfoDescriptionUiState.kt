/*
 * Holds the text and optional link of the additional info description row.
 */
package bonus.ui

data class BonusAdditionalInfoDescriptionUiState(val descriptionLabel: CharSequence, val faqUrl: String?)

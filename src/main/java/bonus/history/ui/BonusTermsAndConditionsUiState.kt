/*
 * Holds the label text and URL for a terms-and-conditions link.
 */
package bonus.history.ui

data class BonusTermsAndConditionsUiState(
    val termsAndConditionsLabel: CharSequence,
    val termsAndConditionsUrl: String,
)

/*
 * Carries the terms-and-conditions URL as input for building its UI state.
 */
package bonus.history.ui

data class BonusTermsAndConditionsMapperInputModel(
    val termsAndConditionsUrl: String,
)

/*
 * An action carrying a terms-and-conditions URL, which may be null.
 */
package bonus.history.ui

data class TermsAndConditionsClick(
    val termsAndConditionsUrl: String?,
) : HistoryBonusesAction()

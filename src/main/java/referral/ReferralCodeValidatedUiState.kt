/*
 * Holds the display values for a validated code: an icon resource plus three texts.
 */
package referral

data class ReferralCodeValidatedUiState(
    val iconRes: Int,
    val title: String,
    val message: String,
    val buttonText: String,
)

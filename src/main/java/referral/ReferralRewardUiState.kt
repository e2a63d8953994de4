/*
 * Holds the display values for a reward: an icon resource, title, message and button text.
 */
package referral

data class ReferralRewardUiState(
    val iconRes: Int,
    val title: String,
    val message: String,
    val buttonText: String,
)

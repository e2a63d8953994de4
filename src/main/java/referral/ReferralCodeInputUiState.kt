/*
 * Holds the code input's display values: an icon resource, five texts, and invalid and loading
 * flags.
 */
package referral

data class ReferralCodeInputUiState(
    val iconRes: Int,
    val title: String,
    val info: String,
    val isInvalid: Boolean,
    val placeholder: String,
    val invalidMessage: String,
    val buttonText: String,
    val isLoading: Boolean,
)

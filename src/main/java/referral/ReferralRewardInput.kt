/*
 * Pairs the reward's coins amount, kept as text, with an optional friend name.
 */
package referral

data class ReferralRewardInput(
    val coinsAmount: String,
    val friendName: String?,
)

/*
 * Keeps the reward's status: an optional friend name plus separate dismissed and claimed flags.
 */
package referral

data class ReferralRewardState(
    val friendName: String?,
    val isDismissed: Boolean,
    val isClaimed: Boolean,
)

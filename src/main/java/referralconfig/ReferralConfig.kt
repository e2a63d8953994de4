/*
 * Holds the referral texts together with the hasReferralCode flag, as one config value.
 */
package referralconfig

data class ReferralConfig(
    val texts: ReferralTexts,
    val hasReferralCode: Boolean,
)

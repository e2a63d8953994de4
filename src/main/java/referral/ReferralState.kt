package referral

/** A pending reward takes precedence over the code state when both are set. */
data class ReferralState(
    val rewardState: ReferralRewardState?,
    val codeState: ReferralCodeState?,
)

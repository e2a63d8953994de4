package referralmapper

/** Holds the mappers of the reward screen and of the code screen. */
class ReferralMapper(
    val rewardMapper: ReferralRewardMapper,
    val codeMapper: ReferralCodeMapper,
)

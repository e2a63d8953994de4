package app.referral

/** The refer-a-friend claim's failure, as ReferFriendRepository.claimCode throws it. */
typealias ClaimRewardException = errors.ClaimCodeFailure

/** The refer-a-friend code redeem's failure, as ReferFriendRepository.redeemCode throws it. */
typealias RedeemCodeException = errors.RedeemCodeFailure

package app.share

import referral.ReferralRepository

/**
 * Wraps a ReferralRepository, exposed as shareManager.
 */
class ShareViewModelHolder(
    val shareManager: ReferralRepository,
)

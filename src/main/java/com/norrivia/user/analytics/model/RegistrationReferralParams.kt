package com.norrivia.user.analytics.model

/**
 * The referral data a registration came with, serialized into the acquisition params.
 */
data class RegistrationReferralParams(
    val userId: String?,
)

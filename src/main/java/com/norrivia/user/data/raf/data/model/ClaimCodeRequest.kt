package com.norrivia.user.data.raf.data.model

/** Body of the loyalty claimCode call: the referral code the user entered. */
data class ClaimCodeRequest(
    val code: String,
)

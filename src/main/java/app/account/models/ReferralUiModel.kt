package app.account.models

/** The user's referral code with the link and message that share it. */
data class ReferralUiModel(val code: String?, val link: String?, val message: String?)

package com.norrivia.user.data.raf.data.model

/** Body of the loyalty redeemCode call: the invited friend's email and the captcha token. */
data class RedeemCodeRequest(
    val email: String,
    val captchaToken: String,
)

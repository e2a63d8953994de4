package com.norrivia.user.feature.syvodor.model

/**
 * What the user typed on the account reopening screen: e-mail and password.
 */
data class SyvoDorInputState(
    val email: String,
    val password: String,
)

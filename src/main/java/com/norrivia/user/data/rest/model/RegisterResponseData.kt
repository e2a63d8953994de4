package com.norrivia.user.data.rest.model

/**
 * Response data of the user server to a registration: the new user's id, the session token and
 * whether the account is already verified.
 */
class RegisterResponseData(
    val userId: Long? = null,
    val token: String? = null,
    val isVerified: Boolean? = null,
)

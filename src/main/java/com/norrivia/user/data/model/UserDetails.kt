package com.norrivia.user.data.model

/**
 * Response data of the user server.
 */
class UserDetails(
    val phoneNumber: String? = null,
)

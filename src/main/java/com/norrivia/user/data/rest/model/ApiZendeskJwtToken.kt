package com.norrivia.user.data.rest.model

/**
 * Response data of the user server.
 */
class ApiZendeskJwtToken(
    val token: String? = null,
)
